package com.talrezo.creativecollege.editor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the collage the editor saved last (Helper.FinalImagePath) and shares it.
 */
public class shareImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image is decoded once here. A later save is not shown until the activity is created
        // again.
        setContentView(R.layout.activity_share_image);
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(BitmapFactory.decodeFile(Helper.FinalImagePath));
        // The VM policy is replaced on every tap, for the whole process, not only for this share.
        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lets the file:// uri below leave the app, which apps targeting API 24+ may not by default
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                // The path is read at tap time, so the file shared is whatever was saved there
                // last.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Helper.FinalImagePath)));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
