/*
 * Reads fields out of JSON text with org.json, logging parse errors and returning null instead of
 * throwing.
 */
package com.taobao.easysafe.util;

import com.taobao.easysafe.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static User parseUser(String jsonString) {
        User user = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject userObj = jsonObject.getJSONObject("user");

            String nickName = userObj.getString("name");
            String pwd = userObj.getString("pwd");
            String photoPath = userObj.getString("photopath");

            // The User is built only after name, pwd and photopath are all read, so a missing key
            // or malformed input yields null, never a partly filled User.
            user = new User();
            user.setName(nickName);
            user.setPwd(pwd);
            user.setPhotoPath(photoPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return user;
    }

    public static String getJsonString(String jsonString, String key) {
        String jsonStr = null;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing key or invalid JSON gives null.
            jsonStr = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonStr;
    }
}
