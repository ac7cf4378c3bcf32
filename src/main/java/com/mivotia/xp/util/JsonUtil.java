/*
 * Thin wrappers over Gson that turn JSON text into lists, maps and objects, and turn them back
 * into JSON. Every method except jsonToLinkedList uses one shared Gson built with serializeNulls,
 * so null fields are written as JSON null instead of being dropped. The Type-based readers need a
 * full generic type, such as one from TypeToken, because erasure hides element types at run time.
 */
package com.mivotia.xp.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**  
* Gson 开源json字符串转类
* GSON可以将Json对象或者字符串转换成类
*/
public class JsonUtil {
	/**
	 * This field is public and not final, so reassigning it changes the Gson that every wrapper
	 * here uses.
	 */
	public static Gson gson = new GsonBuilder().serializeNulls().create();

	/**json字符串转ArrayList集合*/
	public static <T> ArrayList<T> jsonToArrayList(String jsonStr, Type type){
		ArrayList<T> user = gson.fromJson(jsonStr, type);
		return user;
	}

	/**json字符串转LinkedList集合*/
	public static <T> LinkedList<T> jsonToLinkedList(String jsonStr, Class<T> clazz) {
		// The text is read first as a list of raw JsonObject, and each one is then converted to
		// clazz, so a plain Class is enough. The input must be a JSON array whose elements are all
		// objects.
		Type type = new TypeToken<LinkedList<JsonObject>>(){}.getType();
		LinkedList<JsonObject> jsonObjects = new Gson().fromJson(jsonStr, type);
		LinkedList<T> linkedList = new LinkedList<>();
		for (JsonObject jsonObject : jsonObjects) {
			linkedList.add(new Gson().fromJson(jsonObject, clazz));
		}
		return linkedList;
	}

	/**json字符串转List集合*/
	public static <T> List<T> jsonToList(String jsonStr, Type type){
		List<T> user = gson.fromJson(jsonStr, type);
		return user;
	}

	/**json字符串转Map集合*/
	public static <K, V> Map<K, V> jsonToMap(String jsonStr, Type type){
		Map<K, V> user = gson.fromJson(jsonStr, type);
		return user;
	}
	
	/**json字符串转Object实体类*/
	public static <T> T jsonToObj(String jsonStr, Class<T> type){
		T user = gson.fromJson(jsonStr, type);
		return user;
	}
	
	/**java中的List集合转化成json数据*/
	public static <T> String toJsonList(List<T> objs){
		return gson.toJson(objs);
	}
	
	/**java中的Map集合转化成json数据*/
    public static <K, V> String toJsonMap(Map<K, V> obj) {
        return gson.toJson(obj);
    }
    
    /**java中的Object实体类转化成json数据*/
    public static <T> String toJsonObj(T obj) {
        return gson.toJson(obj);
    }
    
}
