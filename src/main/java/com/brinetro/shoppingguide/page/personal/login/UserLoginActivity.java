package com.brinetro.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brinetro.shoppingguide.util.common.LoginUtil;
import com.dataoke.shoppingguide.app793830.R;

/**
 * Stand-in for the sign-in service, which is not rebuilt here: one button records the user as
 * logged in with a local token and closes the screen.
 */
public class UserLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // The saved token is non-empty, so LoginUtil.isLogin becomes true and ApiClient appends it
        // to later requests.
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtil.saveToken(UserLoginActivity.this, "local-" + System.currentTimeMillis());
                finish();
            }
        });
    }
}
