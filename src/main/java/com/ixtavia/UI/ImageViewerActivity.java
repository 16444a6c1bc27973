/*
 * Full-screen viewer that loads one image from the "URL" intent extra with Picasso. A loading icon
 * shows until the image arrives, and an alert icon replaces it on failure. The toolbar's
 * navigation button closes the screen.
 */
package com.ixtavia.UI;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixtavia.R;
import com.ixtavia.databinding.ActivityImageViewerBinding;
import com.squareup.picasso.Picasso;

public class ImageViewerActivity extends AppCompatActivity {
    ActivityImageViewerBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call both sets the layout and returns its binding, which makes binding.toolbar and
        // binding.image available below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer);

        binding.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        Picasso.get()
                .load(getIntent().getStringExtra("URL"))
                .error(R.drawable.ic_alert)
                .placeholder(R.drawable.loading_icon)
                .into(binding.image);
    }
}
