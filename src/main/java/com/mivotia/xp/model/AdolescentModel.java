/*
 * Declares no fields or methods; it only implements ProguardKeep.
 */
package com.mivotia.xp.model;

import com.mivotia.xp.basedata.ProguardKeep;

public class AdolescentModel implements ProguardKeep {

}
