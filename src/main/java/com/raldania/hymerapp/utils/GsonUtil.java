/*
 * Wraps Gson for serializing objects, parsing JSON into beans, typed lists or lists of maps, and
 * reading a JSON file from the app's assets. Every call creates a new Gson, so no state is shared.
 */
package com.raldania.hymerapp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    /**
     * 生成gson String
     *
     * @param object
     * @return
     */
    public static String createGsonString(Object object) {
        Gson gson = new Gson();
        String gsonString = gson.toJson(object);
        return gsonString;
    }

    /**
     * 将gsonString转成泛型bean
     *
     * @param <T>
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        Gson gson = new Gson();
        T t = gson.fromJson(gsonString, cls);
        return t;
    }


    /**
     * 转成list 泛型在方法中会有类型丢失问题，所以这里传入cls自己进行转换
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        Gson gson = new Gson();
        list = new ArrayList<T>();
        // Input must be a top-level JSON array; anything else makes getAsJsonArray throw
        // IllegalStateException.
        JsonArray array = new JsonParser().parse(gsonString).getAsJsonArray();
        for (final JsonElement elem : array) {
            // Each element is converted with the explicit cls, because a generic List<T> type is
            // erased at runtime.
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * 转成list中有map的
     *
     * @param gsonString
     * @return
     */
    public static List<Map<String, Object>> changeGsonToListMaps(String gsonString) {
        List<Map<String, Object>> list = null;
        Gson gson = new Gson();
        // With a default Gson and an Object value type, JSON numbers in these maps come back as
        // Double, for example 1 becomes 1.0.
        list = gson.fromJson(gsonString, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        return list;
    }

    /**
     * 加载本地json 就地取材！
     * @param context
     * @param fileName
     * @return
     */
    public static String getJson(Context context,String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            // Reads with the platform default charset.
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no newline between them, which is harmless for JSON. If an
                // IOException occurs, whatever was read so far is returned, possibly an empty
                // string.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally, even after a read error; it is null only if opening
            // the asset failed.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }
}
