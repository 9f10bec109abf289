/*
 * Fills objects from org.json JSONObjects by reflection, setting only fields marked with JsonField
 * from the key the annotation names. fromJson parses a string, toObject creates an instance
 * through the no-argument constructor, and fillObject walks the class's declared fields. For each
 * field, parseValue converts the value by field type and recurses into toObject for nested object
 * fields. Declared-field arrays are cached per class in a shared static map. Fields whose key is
 * absent or whose type is unsupported keep their current values.
 */
package com.yj.mcsdk.util;

import androidx.collection.ArrayMap;

import com.yj.mcsdk.annotation.JsonField;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapper {

    /**
     * Keyed by runtime class, filled on the first fillObject call for each class and never
     * cleared.
     */
    private static final Map<Class<?>, Field[]> fieldCache = new ArrayMap<>();

    /**
     * 用JSONObject填充对象中带JsonField注解的属性
     * @param json
     * @param model
     * @param <T>
     * @return 传入的对象，model为null时返回null
     */
    public static <T> T fillObject(JSONObject json, T model){
        if(model == null){
            return null;
        }
        if(json == null){
            return model;
        }
        Class<?> clazz = model.getClass();
        Field[] fields = fieldCache.get(clazz);
        if(fields == null){
            // getDeclaredFields covers only fields declared on this class, so annotated fields of
            // a superclass are never filled.
            fields = clazz.getDeclaredFields();
            fieldCache.put(clazz, fields);
        }
        if(fields.length > 0){
            for(Field field : fields){
                // Lets private fields be written; it is applied to every declared field, annotated
                // or not.
                field.setAccessible(true);
                JsonField jsonField = field.getAnnotation(JsonField.class);
                if(jsonField != null){
                    Object value = parseValue(field.getType(), json, jsonField.value());
                    // Null means the key is missing or the type is unsupported, so the field keeps
                    // whatever value it already had.
                    if(value != null){
                        try {
                            field.set(model, value);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return model;
    }

    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(json == null){
            // Malformed JSON text has its exception printed and gives null rather than an empty
            // object.
            return null;
        }
        return toObject(json, clazz);
    }

    /**
     * 根据JSONObject和类型，生成对应类的实例，并填充属性
     * @param json
     * @param clazz
     * @param <T>
     * @return 生成的类的实例，只要能够new一个对象，一定会返回一个对象
     */
    public static <T> T toObject(JSONObject json, Class<T> clazz){
        T model = null;
        try {
            // Needs an accessible no-argument constructor; without one the exception is printed
            // and null is returned without filling.
            model = clazz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if(model != null){
            fillObject(json, model);
        }
        return model;
    }

    private static Object parseValue(Class<?> type, JSONObject json, String key){
        if(json == null || type == null || key == null){
            return null;
        }
        // Absent keys leave the field alone, but a present key of the wrong type gets the opt
        // default, e.g. "age":"abc" into an int field sets 0, while "12" is coerced to 12.
        if(!json.has(key)){
            return null;
        }
        if(type == Boolean.class || type == boolean.class){
            return json.optBoolean(key);
        }
        if(type == Integer.class || type == int.class){
            return json.optInt(key);
        }
        if(type == String.class){
            return json.optString(key);
        }
        if(type == Long.class || type == long.class){
            return json.optLong(key);
        }
        if(type == Byte.class || type == byte.class){
            // Narrowing keeps only the low 8 bits, so 300 becomes 44.
            return (byte) json.optInt(key);
        }
        if(type == Double.class || type == double.class){
            return json.optDouble(key);
        }
        if(type == Float.class || type == float.class){
            return (float) json.optDouble(key);
        }
        else if(type.isArray()) {
            //json配置不支持数组.
            return null;
        }else if(type.isEnum() || type.isInterface()){
            // Enums and interfaces cannot be created with newInstance, so they are skipped.
            return null;
        }else if(isColletion(type)){
            //json配置不支持集合
            return null;
        }else if(Map.class.isAssignableFrom(type)){
            //json配置不支持Map
            return null;
        }else {
            // If the value is not an object, optJSONObject yields null and toObject still returns
            // a new, unfilled instance, so the field gets a default-constructed object.
            JSONObject subJson = json.optJSONObject(key);
            Object value = toObject(subJson, type);
            return value;
        }
    }

    /**
     * 是否是持有对象的集合
     */
    private static boolean isColletion(Class<?> type){
        // True for any Collection type, such as List or Set.
        return Collection.class.isAssignableFrom(type);
    }
}
