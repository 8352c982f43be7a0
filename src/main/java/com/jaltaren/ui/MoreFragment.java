/*
 * Shows the "more" screen by inflating more_fragment and giving each button a listener that holds
 * this fragment. Three buttons open TaobaoActivity with one of the URL fields below, one opens the
 * about screen, and one goes to FeedbackClickListener. The update button starts a check whose
 * results go to updateListener.
 */
package com.jaltaren.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltaren.taobao.R;

public class MoreFragment extends Fragment {
    /**
     * These three URLs are read by the TaobaoActivity listeners and passed under the "url" extra.
     * They are package-private so those listeners can reach them.
     */
    String myTaobaoUrl = "http://my.m.taobao.com/myTaobao.htm?target=push&ttid=YOUR_TTID";
    String cartUrl = "http://h5.m.taobao.com/awp/base/cart.htm?ttid=YOUR_TTID#!/awp/base/cart.htm?ttid=YOUR_TTID";
    String favoritesUrl = "http://h5.m.taobao.com/fav/index.htm?ttid=YOUR_TTID#!goods/queryColGood-1";
    /**
     * Created with the fragment and passed to com.umeng.b.c.a by UpdateCheckClickListener on each
     * click.
     */
    com.umeng.b.e updateListener = new UpdateResultListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.more_fragment, container, false);
        View aboutButton = convertView.findViewById(R.id.about_button);
        View feedbackButton = convertView.findViewById(R.id.feedback_button);
        convertView.findViewById(R.id.update_button).setOnClickListener(new UpdateCheckClickListener(this));
        View cartButton = convertView.findViewById(R.id.tab_cart);
        View myTaobaoButton = convertView.findViewById(R.id.tab_my_taobao);
        View favoritesButton = convertView.findViewById(R.id.tab_favorites);
        myTaobaoButton.setOnClickListener(new OpenMyTaobaoListener(this));
        favoritesButton.setOnClickListener(new OpenFavoritesListener(this));
        cartButton.setOnClickListener(new OpenCartListener(this));
        aboutButton.setOnClickListener(new OpenAboutListener(this));
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));
        return convertView;
    }

    /**
     * onStart, onResume and onPause only call the superclass.
     */
    public void onStart() {
        super.onStart();
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }
}
