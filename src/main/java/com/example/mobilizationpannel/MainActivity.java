/*
 * Serves as the app's launcher screen. It inflates activity_main, and its register button starts
 * InsertActivity with a plain intent that carries no extras.
 */
package com.example.mobilizationpannel;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mobilizationpannel.activity.InsertActivity;

/**
 * The launcher: one button that opens the registration screen
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The click only starts InsertActivity and leaves this activity running below it. The
        // registration tests reach their screen through this button.
        findViewById(R.id.btn_register).setOnClickListener(view ->
                startActivity(new Intent(MainActivity.this, InsertActivity.class)));
    }
}
