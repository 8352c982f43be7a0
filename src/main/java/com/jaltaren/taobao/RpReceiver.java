/*
 * Overrides the superclass's a and b callbacks, whose log strings name bind, unbind, tag, message
 * and notification-click events. Each one builds a log string and hands it to openPage, which adds
 * a timestamped line to BindHelper.defaultValue and then opens a screen chosen by the goods fields
 * it gets. Bind and unbind with error code 0 also save the flag that MainActivity checks before
 * its c.a calls. Only the message and notification callbacks read goods fields, from
 * custom-content JSON; the others pass all five empty, which opens MainActivity.
 */
package com.jaltaren.taobao;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jaltaren.app.BindHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RpReceiver extends com.a.b.a.a {

    public static final String TAG = RpReceiver.class.getSimpleName();
    
    /**
     * Every call appends one HH-mm-ss stamped line to the shared log, with "\n" only between
     * entries. When all five fields are empty it opens MainActivity, and when all five are set it
     * opens GoodsDetailActivity with them as extras. Otherwise a non-empty numId opens
     * TaobaoActivity on the item link, and any other mix, such as an empty numId with a title,
     * opens nothing.
     */
    private void openPage(Context context, String message, String numId, String title, String picUrl, String name, String price) {
        String log = BindHelper.defaultValue;
        // Example: an empty log becomes "09-30-05: onBind errorCode=0 ...", and the next call adds
        // "\n" and its own stamped line.
        if (!log.equals("")) {
            log += "\n";
        }
        SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("HH-mm-ss");
        String    date    =    sDateFormat.format(new    Date());
        
        log += date + ": ";

        BindHelper.defaultValue = log + message;

        if (numId.equals("") && title.equals("") && picUrl.equals("") && name.equals("") && price.equals("")) {
            Intent intent = new Intent();
            intent.setClass(context.getApplicationContext(),
                    MainActivity.class);
            // Needed because the start comes from a receiver's context rather than an activity,
            // and Android then requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        } else if (!title.equals("") && !picUrl.equals("") && !name.equals("") && !price.equals("") && !numId.equals("")) {
            Intent intent = new Intent(context.getApplicationContext(), GoodsDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", numId);
            intent.putExtra("title", title);
            intent.putExtra("pic_url", picUrl);
            intent.putExtra("name", name);
            intent.putExtra("price", price);
            context.getApplicationContext().startActivity(intent);
        } else if (!numId.equals("")) {
            Intent intent = new Intent(context.getApplicationContext(),
                    TaobaoActivity.class);
            // Example: numId "42" gives itemUrlPrefix + "42" + itemUrlSuffix. The device and
            // version parameters are present only if MainActivity.onCreate has run in this
            // process; otherwise the suffix is just its base.
            intent.putExtra("url", MainActivity.itemUrlPrefix + numId + MainActivity.itemUrlSuffix);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Unbind result: code 0 saves the bind flag as false, so the next MainActivity.onCreate runs
     * its c.a calls again. Other codes leave the flag as it was.
     */
    @Override
    public void a(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = "
                + requestId;
        if (errorCode == 0) {
            BindHelper.saveBindFlag(context, false);
        }
        
        this.openPage(context, responseString, "", "", "", "", "");
    }
    
    /**
     * Bind result: code 0 saves the flag as true, which makes MainActivity skip its c.a calls.
     * Other codes leave the flag as it was.
     */
    @Override
    public void a(Context context, int errorCode, String appId,
            String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appId + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        
        if (errorCode == 0) {
            BindHelper.saveBindFlag(context, true);
        }
        
        this.openPage(context, responseString, "", "", "", "", "");
    }
    
    /**
     * Tag results change no state. Like bind and unbind, they log and, with every field empty,
     * start MainActivity.
     */
    @Override
    public void a(Context context, int errorCode, List tags,
            String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
        this.openPage(context, responseString, "", "", "", "", "");
    }
    
    @Override
    public void a(Context context, int errorCode, List sucessTags,
            List failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        this.openPage(context, responseString, "", "", "", "", "");
    }
    
    @Override
    public void b(Context context, int errorCode, List sucessTags,
            List failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        
        this.openPage(context, responseString, "", "", "", "", "");
    }
    
    /**
     * optString gives "" for a missing key, and a JSONException from the constructor leaves all
     * five fields empty, so malformed content opens MainActivity. Example: {"num_id":"7"} alone
     * opens TaobaoActivity for item 7.
     */
    @Override
    public void a(Context context, String messageString, String customContentString) {
        String responseString = "透传消息 message=\"" + messageString
                + "\" customContentString=" + customContentString;
        
        String title = "", name = "", 
        		picUrl = "", price = "", numId = "";
        
        if (customContentString != null && !customContentString.equals("")) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                numId = customJson.optString("num_id");
                title = customJson.optString("title");
                name = customJson.optString("name");
                picUrl = customJson.optString("pic_url");
                price = customJson.optString("price");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        this.openPage(context, responseString, numId, title, picUrl, name, price);
    }
    
    /**
     * Notification click. The title passed to openPage is the notification's own title, not the
     * JSON "title" value, and only with an item id, so a tap that carries no goods opens
     * MainActivity.
     */
    @Override
    public void a(Context context, String title, String description,
            String customContentString) {
        String responseString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        
        String name = "", picUrl = "", 
        		price = "", numId = "";
        
        if (customContentString != null && !customContentString.equals("")) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                numId = customJson.optString("num_id");
                customJson.optString("title");
                name = customJson.optString("name");
                picUrl = customJson.optString("pic_url");
                price = customJson.optString("price");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        // Example: content with num_id 7, name, pic_url and price under a non-empty notification
        // title opens GoodsDetailActivity. Without price it opens TaobaoActivity for item 7.
        // Without num_id it opens MainActivity only if name, pic_url and price are also absent.
        this.openPage(context, responseString, numId, numId.equals("") ? "" : title, picUrl, name, price);
    }
    
}
