package com.mivotia.xp.network.response;

import com.mivotia.xp.basedata.ProguardKeep;

/**
 * detail:当回调错误码为0时，data字段表示为一个空model
 */
public class EmptyModel implements ProguardKeep {
}
