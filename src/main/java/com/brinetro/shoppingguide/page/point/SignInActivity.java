/*
 * Shows the shared single-title layout with the sign-in string as its title, with no other content
 * or behaviour.
 */
package com.brinetro.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app793830.R;

/** 签到页：更大的应用中的页面，这里只有标题 */
public class SignInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_title);
        ((TextView) findViewById(R.id.tv_simple_title)).setText(R.string.sign);
    }
}
