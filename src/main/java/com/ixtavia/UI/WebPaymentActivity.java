/*
 * Opens a web page inside the app for adding points. The toolbar is titled "Add Points" and
 * JavaScript is turned on. A plain WebViewClient keeps link navigation inside the WebView instead
 * of handing it to a browser, and the Up button finishes the activity.
 */
package com.ixtavia.UI;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixtavia.R;
import com.ixtavia.databinding.ActivityWebPaymentBinding;

/**
 * Shows the payment page at the URL extra.
 */
public class WebPaymentActivity extends AppCompatActivity {
    ActivityWebPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_payment);
        binding.includeToolbar.toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("Add Points");
        binding.includeToolbar.title.setText("Add Points");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        // The page comes from the "URL" string extra, which the starting intent has to carry.
        binding.webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
