package com.raldania.hymerapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's key-value store over one SharedPreferences file. {@link #init(Context)} is called from
 * MyApplication.onCreate before any screen reads it.
 */
public class SPUtils {

    private static final String FILE_NAME = "hymer_sp";
    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        instance = new SPUtils(context);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SPUtils.init was not called");
        }
        return instance;
    }

    /**
     * @return the stored string, or null when the key is absent
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    /**
     * Stores the value; null removes the key.
     */
    public void putString(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Stores a Serializable object as Base64 of its Java serialization; null removes the key.
     */
    public void saveInfo(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject((Serializable) value);
            out.flush();
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize " + key, e);
        }
    }

    /**
     * @return the object stored by {@link #saveInfo}, or null when absent or not of that class
     */
    public Object getInfo(String key, Class<?> clazz) {
        String text = getString(key);
        if (text == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            Object value = in.readObject();
            return clazz.isInstance(value) ? value : null;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
