/*
 * Shows and sends the signed-in user's chat messages through a Firebase Realtime Database node
 * keyed by the session user id. onCreate wires up the list, then attaches one value listener that
 * rebuilds messageList from the whole node on every change and scrolls to the newest entry. The
 * send button pushes a new child under the same node, and the listener then delivers it back into
 * the list. onDestroy detaches that listener, so the reference and listener fields must stay set
 * from onCreate until then.
 */
package com.ixtavia.UI;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixtavia.Adapter.MessageAdapter;
import com.ixtavia.Model.Message;
import com.ixtavia.R;
import com.ixtavia.Utilities.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's chat with the admin, kept in the Realtime Database under chats/<user id>. Messages
 * from the user carry the user id in "from"; any other "from" is the admin's.
 */
public class ChatActivity extends AppCompatActivity {
    /**
     * This list is passed to MessageAdapter at creation. The listener clears and refills this same
     * instance and then notifies the adapter, rather than assigning a new list.
     */
    List<Message> messageList = new ArrayList<>();
    MessageAdapter adapter;
    DatabaseReference chatReference;
    ValueEventListener listener;
    RecyclerView recyclerView;
    EditText edtMessage;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Chat");
        ((TextView) findViewById(R.id.title)).setText("Chat");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userid = new SessionManager(getApplicationContext()).getUserDetails().get("id");
        edtMessage = findViewById(R.id.edtMessage);
        recyclerView = findViewById(R.id.messageList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(messageList, userid, this);
        recyclerView.setAdapter(adapter);

        chatReference = FirebaseDatabase.getInstance().getReference("chats").child(userid);
        listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each change delivers the whole node, so the list is cleared and rebuilt rather
                // than appended to. Children come in key order, and push keys sort by creation
                // time, which keeps the messages in the order they were sent.
                messageList.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    messageList.add(child.getValue(Message.class));
                }
                adapter.notifyDataSetChanged();
                // The guard avoids scrolling to position -1 while the node has no messages.
                if (!messageList.isEmpty()) recyclerView.scrollToPosition(messageList.size() - 1);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        chatReference.addValueEventListener(listener);

        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edtMessage.getText().toString().trim();
                // Input is trimmed first, so a message of only spaces is dropped like an empty
                // one.
                if (text.equals("")) return;
                Map<String, Object> message = new HashMap<>();
                message.put("from", userid);
                message.put("type", "text");
                message.put("message", text);
                message.put("time", System.currentTimeMillis());
                // push() creates a new unique child key, so repeated sends never overwrite earlier
                // messages. The field is cleared at once, without waiting for the write to finish.
                chatReference.push().setValue(message);
                edtMessage.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops callbacks from touching the adapter and views of a destroyed
        // activity.
        chatReference.removeEventListener(listener);
        super.onDestroy();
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
