// Stand-in for the host framework: the launcher activity, which creates MainAgent and forwards its lifecycle.
package com.nirvana.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mivania.yy.MainAgent;
import com.nirvana.channel.ChannelAgent;

public class GameActivity extends Activity {
    private ChannelAgent agent;

    public ChannelAgent getAgent() { return agent; }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.setActivity(this);
        agent = new MainAgent();
        agent.onCreate(savedInstanceState);
    }
    @Override protected void onStart() { super.onStart(); agent.onStart(); }
    @Override protected void onRestart() { super.onRestart(); agent.onRestart(); }
    @Override protected void onResume() { super.onResume(); agent.onResume(); }
    @Override protected void onPause() { super.onPause(); agent.onPause(); }
    @Override protected void onStop() { super.onStop(); agent.onStop(); }
    @Override protected void onDestroy() { super.onDestroy(); agent.onDestroy(); }
    @Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); agent.onNewIntent(intent); }
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) { super.onActivityResult(requestCode, resultCode, data); agent.onActivityResult(requestCode, resultCode, data); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return agent.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event); }
}
