/*
 * Saves and loads player settings in the context's default shared preferences, one key per value.
 * Each method fetches the preferences again and reassigns the shared preferences and editor
 * fields, so those fields only hold what the latest call fetched. Strings, ints and booleans are
 * stored directly, while the two video lists are turned into JSON text with Gson and parsed back
 * through a type token. Most setters commit synchronously; the private list is written with apply.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppPreferences {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        this.context = context;
    }

    /**
     * commit blocks until the write reaches storage and returns a success flag, which is ignored
     * here.
     */
    public void setDefaultOption(String defaultOption) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("default", defaultOption);
        editor.commit();
    }

    public String getDefaultOption() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "Ask" until a default option has been saved.
        return preferences.getString("default", "Ask");
    }

    public void setGridView(int data) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putInt("grid_view", data);
        editor.commit();
    }

    public void setServiceEnabled(boolean value) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean("service", value);
        editor.commit();
    }

    public void setVideoList(ArrayList<database.VideoItem> list) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();



        Gson gson = new Gson();
        // Gson turns the list into a JSON array string; a null list is stored as the text "null".
        String listJson = gson.toJson(list);
        editor.putString("video_list", listJson);
        editor.commit();
    }

    public ArrayList<database.VideoItem> getVideoList() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);


        Gson gson = new Gson();
        // With no saved list the string is null, and Gson returns null for it, so callers get null
        // rather than an empty list.
        String json = preferences.getString("video_list", null);
        // The anonymous subclass keeps the generic element type, so Gson builds VideoItem objects
        // instead of generic maps.
        Type type = new TypeToken<ArrayList<database.VideoItem>>() {
        }.getType();

        return (ArrayList<database.VideoItem>) gson.fromJson(json, type);
    }

    public void setVideoTitle(String title) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("video_title", title);
        editor.commit();
    }

    public String getVideoTitle() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("video_title", "");
    }

    public void setValidPath(String path) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putString("valid_path", path);
        editor.commit();
    }

    public String getValidPath() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("valid_path", "");
    }

    public void setPrivatePinConfirm(String pin) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        // The getter below reads this exact key, so both must change together.
        editor.putString("private_pin_conform", pin);
        editor.commit();
    }

    public String getPrivatePinConfirm() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The fallback is the four-letter text "null", not a Java null, so an unset PIN compares
        // equal to that string.
        return preferences.getString("private_pin_conform", "null");
    }

    public String getPrivatePin() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("private_pin", "null");
    }

    public void setPrivateVideoList(ArrayList<database.VideoItem> list) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();

        Gson gson = new Gson();
        String listJson = gson.toJson(list);
        editor.putString("video_list_private", listJson);
        // apply queues the write and returns at once, unlike the commit used by the other setters.
        editor.apply();


    }

    public ArrayList<database.VideoItem> getPrivateVideoList() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        Gson gson = new Gson();
        // The fallback is the JSON of an empty list, "[]", so an unsaved private list parses to an
        // empty list, not null.
        String json = preferences.getString("video_list_private", gson.toJson(new ArrayList<>()));
        Type type = new TypeToken<ArrayList<database.VideoItem>>() {
        }.getType();

        return (ArrayList<database.VideoItem>) gson.fromJson(json, type);

    }
}
