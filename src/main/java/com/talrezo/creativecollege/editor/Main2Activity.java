package com.talrezo.creativecollege.editor;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talrezo.creativecollege.editor.sticker.mLib;

public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        mLib.init(getApplication());
        Helper.txtface = Typeface.createFromAsset(getAssets(), Helper.FontStyle);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, mGridActivity.class));
            }
        });
    }
}
