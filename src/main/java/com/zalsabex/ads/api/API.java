/*
 * Central access point for the comic web service. It builds the base URL from a server slot chosen
 * by the device UID plus the current language, supplies the Gson configuration, and turns raw
 * HttpResponse text into a typed Response whose Body holds the code, message and data. Every other
 * static method forwards its arguments to one request class's static request method and returns
 * that RequestCall.
 */
package com.zalsabex.ads.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsabex.ads.api.web.AddFavoriteRequest;
import com.zalsabex.ads.api.web.ForceUpdateRequest;
import com.zalsabex.ads.api.web.GetComicRequest;
import com.zalsabex.ads.api.web.GetFavoriteRequest;
import com.zalsabex.ads.api.web.GetNewRequest;
import com.zalsabex.ads.api.web.GetPictureRequest;
import com.zalsabex.ads.api.web.GetStoryRequest;
import com.zalsabex.ads.api.web.GetSuggestionRequest;
import com.zalsabex.ads.api.web.RemoveFavoriteRequest;
import com.zalsabex.ads.api.web.SearchComicRequest;
import com.zalsabex.ads.application.Application;
import com.zalsabex.ads.model.Language;
import com.zalsabex.ads.utility.Utils;

import dallador.android.library.gson.ExcludeExclusionStrategy;
import dallador.android.library.gson.annotations.Exclude;

public class API {

    private static final String MAIN_URL = "/comic/public/comicV4/";
    private static final String PROTOCAL = "http://";
    private static final String SERVER_IP = "203.0.113.10";
    /**
     * Four server slots indexed by getServerIP. They start out null, so SERVER_IP is used until
     * something stores an address in the chosen slot.
     */
    public static String[] SERVER = new String[4];

    public static final int CODE_FORCE_UPDATE = 300;
    public static final int CODE_MAINTANACE = 400;

    public static Gson getGson() {
        // Each call builds a new Gson, with ExcludeExclusionStrategy added separately for
        // serialization and for deserialization.
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new ExcludeExclusionStrategy(Exclude.Type.SERIALIZE))
                .addDeserializationExclusionStrategy(new ExcludeExclusionStrategy(Exclude.Type.DESERIALIZE))
                .create();
    }

    public static String getServerIP() {
        String uid = Utils.getUID(Application.getInstance().getApplicationContext());
        // The UID must be non-empty for charAt(0). Its first character's code modulo 4 picks the
        // slot: a UID starting with 'a' (97) gives 97 % 4 = 1, so SERVER[1] is used if it is
        // non-null and non-empty.
        int index = uid.charAt(0) % 4;
        return SERVER[index] != null && !SERVER[index].isEmpty() ? SERVER[index] : SERVER_IP;
    }

    public static String getMainUrl() {
        return PROTOCAL + getServerIP() + MAIN_URL + Language.language + "/";
    }

    public static <T> Response<T> toResponse(Class<T> clazz, HttpResponse response) {
        return toResponse(clazz, response, false);
    }

    public static <T> Response<T> toResponse(Class<T> clazz, HttpResponse response, boolean newService) {
        Response<T> r = new Response<>();
        r.type = response.type;
        // For a non-OK type, only the type is copied and body stays null.
        if (response.type == ResponseType.OK) {
            try {
                Log.e("test", response.result);
                JsonObject jo = new JsonParser().parse(response.result).getAsJsonObject();

                Gson gson = getGson();
                // The body is created before its fields are read. If parsing fails at the line
                // above, body stays null; if a field is missing or has the wrong type, the
                // exception is swallowed and a partly filled body is returned.
                r.body = new Body<>();
                r.body.setResponseCode(jo.get("response").getAsInt());
                r.body.setMessage(jo.get("message").getAsString());
                // Only the "data" member is mapped onto clazz; "response" and "message" are read
                // by hand into the body.
                r.body.setData(gson.fromJson(jo.get("data"), clazz));
            } catch (Exception e) { e.printStackTrace(); }
        }
        return r;
    }

    /**
     * Each wrapper below only delegates, so listener callbacks and threading come from the named
     * request class.
     */
    public static RequestCall getNew(int page, String udid, GetNewRequest.Listener l) {
        return GetNewRequest.request(page, udid, l);
    }

    public static RequestCall getComic(int comicId, String udid, GetComicRequest.Listener l) {
        return GetComicRequest.request(comicId, udid, l);
    }

    public static RequestCall getFavorite(int page, String udid, GetFavoriteRequest.Listener l) {
        return GetFavoriteRequest.request(page, udid, l);
    }

    public static RequestCall getPicture(int seriesId, GetPictureRequest.Listener l) {
        return GetPictureRequest.request(seriesId, l);
    }

    public static RequestCall addFaovrite(int seriesId, String udid, AddFavoriteRequest.Listener l) {
        return AddFavoriteRequest.request(seriesId, udid, l);
    }

    public static RequestCall getSearch(String key, SearchComicRequest.Listener l) {
        return SearchComicRequest.request(key, l);
    }

    public static RequestCall removeFavorite(int seriesId, String udid, RemoveFavoriteRequest.Listener l) {
        return RemoveFavoriteRequest.request(seriesId, udid, l);
    }

    public static RequestCall getStory(int page, String udid, GetStoryRequest.Listener l) {
        return GetStoryRequest.request(page, udid, l);
    }

    public static RequestCall getSuggestion(int comicId, GetSuggestionRequest.Listener l) {
        return GetSuggestionRequest.request(comicId, l);
    }

    public static RequestCall ForceUpdate(ForceUpdateRequest.Listener listener) {
        return ForceUpdateRequest.request(listener);
    }
}
