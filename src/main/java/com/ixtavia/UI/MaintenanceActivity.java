/*
 * Shows a maintenance message and keeps it in step with a Firestore document for as long as the
 * screen lives. onCreate first shows the text passed in the "data" extra, then registers a
 * snapshot listener. Each snapshot can replace the message, toggle the chat button and update the
 * contact number, and once the flag turns off it opens SplashActivity instead. The toolbar arrow,
 * exit button, back key and home item all finish the screen, send the task back and end the
 * process. onDestroy removes the listener.
 */
package com.ixtavia.UI;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.ixtavia.R;
import com.ixtavia.databinding.ActivityMaintenanceBinding;

import java.net.URLEncoder;

public class MaintenanceActivity extends AppCompatActivity {
    ActivityMaintenanceBinding binding;

    /**
     * Default contact number. It is replaced by the document's "mobile" field on every snapshot
     * that exists, before the maintenance flag is checked.
     */
    String mobile = "9000000000";
    /** The snapshot listener, removed when this screen is destroyed. */
    private ListenerRegistration registration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_maintenance);

        binding.txtMsg.setText(getIntent().getStringExtra("data"));
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> {
            // System.exit(0) ends the whole process, so the screen is finished and the task sent
            // back before it runs.
            finish();
            moveTaskToBack(true);
            System.exit(0);
        });

        binding.exit.setOnClickListener(view -> {
            finish();
            moveTaskToBack(true);
            System.exit(0);
        });


        binding.depChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mobile at click time, so the number from the latest snapshot is the one
                // used.
                openWhatsApp(mobile);
            }
        });


        // Stays on this screen while the maintenance flag is set, otherwise returns to the splash screen
        final DocumentReference docRef = FirebaseFirestore.getInstance().collection("maintanane").document("1");
        registration = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot,
                                FirebaseFirestoreException e) {
                // On a listen error the screen keeps whatever it last showed.
                if (e != null) {
                    Log.w("TAG", "Listen failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    // Both flags are read on every snapshot, whether or not maintenance is on.
                    boolean isMainta = snapshot.get("is_maintenance", Boolean.class);
                    boolean show_chat = snapshot.get("show_chat", Boolean.class);
                    mobile = snapshot.get("mobile").toString();
                    if (isMainta) {
                        // The document's Text field replaces the message that came in with the
                        // intent.
                        binding.txtMsg.setText(snapshot.get("Text").toString());

                        if (!show_chat) {
                            binding.depChat.setVisibility(View.GONE);
                        } else {
                            binding.depChat.setVisibility(View.VISIBLE);
                        }



                    } else {

                        Intent intent = new Intent(MaintenanceActivity.this, SplashActivity.class);
                        startActivity(intent);
                        finish();

                    }

                } else {
                    Log.d("TAG", "Current data: null");
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the listener so no later snapshot updates the binding of a destroyed screen or
        // starts the splash screen.
        registration.remove();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the screen. The extra steps make back behave like
        // the exit button and end the process.
        super.onBackPressed();
        finish();
        moveTaskToBack(true);
        System.exit(0);
    }



    private void openWhatsApp(String strMobile) {
        // The stored number gets a fixed prefix before it goes into the chat link. The greeting is
        // URL-encoded as UTF-8.
        String smsNumber = "91"+strMobile;
        PackageManager packageManager=getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            String url = "https://api.whatsapp.com/send?phone="+smsNumber+"&text=" + URLEncoder.encode("Hello Admin !", "UTF-8");
            // Tying the intent to one package makes resolveActivity return null when that app is
            // not installed, and the tap then does nothing.
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            moveTaskToBack(true);
            System.exit(0);
        }
        return super.onOptionsItemSelected(item);
    }
}
