/*
 * Shows a chat's messages in a RecyclerView, as sent rows or received rows, by comparing each
 * message's sender id with the current user's id. Each row is filled for a text, image or voice
 * message. Text rows copy to the clipboard on long press. Image rows load with Picasso and open
 * ImageViewerActivity with the URL on tap. Voice rows share one MediaPlayer across the whole
 * adapter: play on any row stops whatever is playing, points the shared seekBar field at its own
 * bar and starts a background thread running run(), which moves that bar about once a second until
 * playback ends. Stop, completion and a failed load release the player and set it back to null, so
 * the next play creates a fresh one.
 */
package com.ixtavia.Adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.ixtavia.Model.Message;
import com.ixtavia.R;
import com.ixtavia.UI.ChatActivity;
import com.ixtavia.UI.ImageViewerActivity;
import com.ixtavia.Utilities.Utils;
import com.ixtavia.databinding.RowReceiverBinding;
import com.ixtavia.databinding.RowSenderBinding;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

/**
 * The adapter itself is the Runnable handed to each progress thread, so every thread reads the
 * same mediaPlayer and seekBar fields that the click handlers change on the main thread.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Runnable {

    /**
     * Held by reference, not copied, so binding and getItemCount read the caller's list directly.
     */
    private List<Message> messageList;
    /**
     * The single player for every voice row in both holder types; it is null whenever nothing is
     * loaded, and the next play press builds a new one.
     */
    private MediaPlayer mediaPlayer;
    private DatabaseReference databaseReference;
    /**
     * Id of the current user; getItemViewType compares each message's sender against it, ignoring
     * case.
     */
    String sender_UID = "";
    ChatActivity chatActivity;
    /**
     * Progress bar of the row where play was last pressed. run() and the completion handler
     * update this bar, not necessarily the bar of the row they were bound in.
     */
    SeekBar seekBar;
    /**
     * Set inside a play click and read by the same click to decide whether to load and start a
     * player; it is reset to false at the end of each click that does not return early.
     */
    boolean wasPlaying = false;

    public MessageAdapter(List<Message> messageList, String sender_UID, ChatActivity activity) {
        this.messageList = messageList;
        this.sender_UID = sender_UID;
        this.chatActivity = activity;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                RowSenderBinding sender_binding = DataBindingUtil.inflate(inflater, R.layout.row_sender, parent, false);
                viewHolder = new SenderMessageViewHolder(sender_binding.getRoot(), sender_binding);
                break;
            case 2:
                RowReceiverBinding receiver_binding = DataBindingUtil.inflate(inflater, R.layout.row_receiver, parent, false);
                viewHolder = new ReceiverMessageViewHolder(receiver_binding.getRoot(), receiver_binding);
                break;
        }

        return viewHolder;


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // A missing duration is written back into the Message itself as "00:00", so a voice row
        // always has a label to show before playback starts.
        final Message message = messageList.get(position);
        if (message.getDuration() == null) {
            message.setDuration("00:00");
        }
        // The type decides which of the row's views are shown. Both VISIBLE and GONE are set
        // explicitly because a recycled holder may still carry the layout of another message type.
        String from_message_TYPE = message.getType();


        // Branches on the holder's own view type as chosen by getItemViewType: 1 for the current
        // user's messages, 2 for everyone else's.
        switch (viewHolder.getItemViewType()) {
            case 1:

                SenderMessageViewHolder senderMessageViewHolder = (SenderMessageViewHolder) viewHolder;

                if (from_message_TYPE.equals("text")) {
                    senderMessageViewHolder.binding.tvMessage.setText(message.getMessage());
                    senderMessageViewHolder.binding.tvMessage.setVisibility(View.VISIBLE);
                    senderMessageViewHolder.binding.rlImage.setVisibility(View.GONE);
                    senderMessageViewHolder.binding.rlMessage.setVisibility(View.VISIBLE);
                    senderMessageViewHolder.binding.tvTime.setVisibility(View.VISIBLE);
                    senderMessageViewHolder.binding.voiceMessageLayout.setVisibility(View.GONE);
                } else if (from_message_TYPE.equals("image")) {

                    // For image messages the message body is the image URL; Picasso shows
                    // loading_icon until the image arrives and ic_alert if loading fails.
                    String from_user_image = message.getMessage();
                    senderMessageViewHolder.binding.tvMessage.setVisibility(View.GONE);
                    senderMessageViewHolder.binding.rlImage.setVisibility(View.VISIBLE);
                    senderMessageViewHolder.binding.rlMessage.setVisibility(View.VISIBLE);
                    senderMessageViewHolder.binding.tvTime.setVisibility(View.VISIBLE);
                    senderMessageViewHolder.binding.voiceMessageLayout.setVisibility(View.GONE);
                    Picasso.get().load(from_user_image).error(R.drawable.ic_alert).placeholder(R.drawable.loading_icon).into(senderMessageViewHolder.binding.ivMessage);
                    // Tapping the image opens ImageViewerActivity and passes the same URL as the
                    // "URL" extra.
                    senderMessageViewHolder.binding.ivMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(senderMessageViewHolder.binding.ivMessage.getContext(), ImageViewerActivity.class);
                            intent.putExtra("URL", from_user_image);
                            senderMessageViewHolder.binding.ivMessage.getContext().startActivity(intent);
                        }
                    });


                } else if (from_message_TYPE.equals("voice")) {
                    // Voice rows hide the text bubble, the image and the time, and show only the
                    // player layout, labelled with the stored duration.
                    senderMessageViewHolder.binding.tvMessage.setVisibility(View.GONE);
                    senderMessageViewHolder.binding.rlImage.setVisibility(View.GONE);
                    senderMessageViewHolder.binding.rlMessage.setVisibility(View.GONE);
                    senderMessageViewHolder.binding.tvTime.setVisibility(View.GONE);
                    senderMessageViewHolder.binding.voiceMessageLayout.setVisibility(View.VISIBLE);
                    senderMessageViewHolder.binding.txtAudioTime.setText(message.getDuration());

                    // Bar progress is in milliseconds, because play sets max to the player's
                    // duration and run() writes getCurrentPosition values.
                    senderMessageViewHolder.binding.progressBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Rounds up to whole seconds for the label. For example, progress 4200
                            // gives ceil(4.2) = 5, shown as 0:05, and 12345 gives 13, shown as
                            // 0:13.
                            int value = (int) Math.ceil(progress / 1000f);
                            if (value < 10) {
                                senderMessageViewHolder.binding.txtAudioTime.setText("0:0" + value);
                            } else {
                                senderMessageViewHolder.binding.txtAudioTime.setText("0:" + value);
                            }

                            // If the bar moves while a player exists but is not playing, the
                            // player is released and the bar snaps back to 0. The setProgress(0)
                            // call re-enters this listener with progress 0, which fails the
                            // progress > 0 test, so it does not loop.
                            if ((progress > 0) && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                                clearMediaPlayer();
                                senderMessageViewHolder.binding.progressBar2.setProgress(0);
                            }

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Seeks the shared player to where the drag ended, whichever row it is
                            // playing, but only while it plays; an idle player is not started.
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.seekTo(seekBar.getProgress());
                            }
                        }
                    });

                    senderMessageViewHolder.binding.thumbnailVideoStop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Stops the player only while it plays this row (seekBar is the bar
                            // of the row where play was last pressed). A stop left showing on a row
                            // whose playback another row's play or a completion has ended only
                            // resets this row.
                            if (mediaPlayer != null && seekBar == senderMessageViewHolder.binding.progressBar2) {
                                clearMediaPlayer();
                            }
                            senderMessageViewHolder.binding.progressBar2.setProgress(0);
                            senderMessageViewHolder.binding.thumbnailVideoPlay.setVisibility(View.VISIBLE);
                            senderMessageViewHolder.binding.thumbnailVideoStop.setVisibility(View.GONE);
                        }
                    });

                    senderMessageViewHolder.binding.thumbnailVideoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Swaps play for stop before loading; the IOException branch below
                            // swaps them back.
                            senderMessageViewHolder.binding.thumbnailVideoPlay.setVisibility(View.GONE);
                            senderMessageViewHolder.binding.thumbnailVideoStop.setVisibility(View.VISIBLE);

                            // Stops anything already playing, on this row or another, so only one
                            // voice message plays at a time.
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                clearMediaPlayer();
                            }

                            // From here on, run() and the completion listener drive this row's bar
                            // instead of the bar of the row played before.
                            seekBar = senderMessageViewHolder.binding.progressBar2;

                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                clearMediaPlayer();
                                seekBar.setProgress(0);
                                wasPlaying = true;
                            }

                            if (!wasPlaying) {
                                if (mediaPlayer == null) {
                                    mediaPlayer = new MediaPlayer();
                                }

                                // At the end of playback the listener releases the player, zeroes
                                // whichever bar seekBar holds at that moment, clears wasPlaying
                                // and brings back play on this row.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {

                                        clearMediaPlayer();
                                        seekBar.setProgress(0);
                                        wasPlaying = false;

                                        senderMessageViewHolder.binding.thumbnailVideoPlay.setVisibility(View.VISIBLE);
                                        senderMessageViewHolder.binding.thumbnailVideoStop.setVisibility(View.GONE);
                                    }
                                });

                                // For voice messages the message body is the audio source.
                                // prepare() is synchronous, so the click blocks until the source
                                // is ready. An IOException (a source that cannot be loaded) frees
                                // the player and shows play again.
                                try {
                                    mediaPlayer.setDataSource(message.getMessage());
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                    senderMessageViewHolder.binding.thumbnailVideoPlay.setVisibility(View.VISIBLE);
                                    senderMessageViewHolder.binding.thumbnailVideoStop.setVisibility(View.GONE);
                                    return;
                                }
                                mediaPlayer.setVolume(0.5f, 0.5f);
                                mediaPlayer.setLooping(false);

                                // The max is in milliseconds, matching the positions run() writes
                                // to the bar.
                                senderMessageViewHolder.binding.progressBar2.setMax(mediaPlayer.getDuration());

                                mediaPlayer.start();
                                // The polling thread starts only after start(), because run()
                                // leaves its loop at once if the player is not yet playing.
                                new Thread(MessageAdapter.this).start();

                                if (mediaPlayer != null) {
                                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                    senderMessageViewHolder.binding.progressBar2.setProgress(mCurrentPosition);
                                }
                            }

                            // Reset so the next press on any row starts from false.
                            wasPlaying = false;
                        }
                    });
                }

                // Long press copies the shown text to the clipboard and shows a toast at the
                // bottom. Returning false leaves the event unconsumed, so other long-click
                // handling still runs.
                senderMessageViewHolder.binding.tvMessage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cm = (ClipboardManager) senderMessageViewHolder.binding.getRoot().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(senderMessageViewHolder.binding.tvMessage.getText());
                        Toast toast = Toast.makeText(senderMessageViewHolder.binding.getRoot().getContext(), "Copied to clipboard | क्लिपबोर्ड पर नकल", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.BOTTOM, 0 , 0);
                        toast.show();
                        return false;
                    }
                });
                // The bubble time and the date label both show the same value formatted by
                // Utils.getDisplayableTime.
                senderMessageViewHolder.binding.tvTime.setText(Utils.getDisplayableTime(message.getTime()));
                senderMessageViewHolder.binding.dateText.setText(Utils.getDisplayableTime(message.getTime()));

                break;

            case 2:
                // Receiver rows repeat the sender steps above with RowReceiverBinding views, and
                // share the same player, seekBar and wasPlaying fields with sender rows.
                ReceiverMessageViewHolder receiverMessageViewHolder = (ReceiverMessageViewHolder) viewHolder;

                if (from_message_TYPE.equals("text")) {
                    receiverMessageViewHolder.binding.tvMessage.setText(message.getMessage());
                    receiverMessageViewHolder.binding.tvMessage.setVisibility(View.VISIBLE);
                    receiverMessageViewHolder.binding.rlImage.setVisibility(View.GONE);
                    receiverMessageViewHolder.binding.rlMessage.setVisibility(View.VISIBLE);
                    receiverMessageViewHolder.binding.tvTime.setVisibility(View.VISIBLE);
                    receiverMessageViewHolder.binding.voiceMessageLayout.setVisibility(View.GONE);
                } else if (from_message_TYPE.equals("image")) {

                    String from_user_image = message.getMessage();
                    receiverMessageViewHolder.binding.tvMessage.setVisibility(View.GONE);
                    receiverMessageViewHolder.binding.rlImage.setVisibility(View.VISIBLE);
                    receiverMessageViewHolder.binding.rlMessage.setVisibility(View.VISIBLE);
                    receiverMessageViewHolder.binding.tvTime.setVisibility(View.VISIBLE);
                    receiverMessageViewHolder.binding.voiceMessageLayout.setVisibility(View.GONE);
                    Picasso.get().load(from_user_image).error(R.drawable.ic_alert).placeholder(R.drawable.loading_icon).into(receiverMessageViewHolder.binding.ivMessage);
                    receiverMessageViewHolder.binding.ivMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(receiverMessageViewHolder.binding.ivMessage.getContext(), ImageViewerActivity.class);
                            // Reads the same URL from the message again rather than using the
                            // from_user_image local.
                            intent.putExtra("URL", message.getMessage());
                            receiverMessageViewHolder.binding.ivMessage.getContext().startActivity(intent);

                        }
                    });
                } else if (from_message_TYPE.equals("voice")) {
                    receiverMessageViewHolder.binding.tvMessage.setVisibility(View.GONE);
                    receiverMessageViewHolder.binding.rlImage.setVisibility(View.GONE);
                    receiverMessageViewHolder.binding.rlMessage.setVisibility(View.GONE);
                    receiverMessageViewHolder.binding.tvTime.setVisibility(View.GONE);
                    receiverMessageViewHolder.binding.voiceMessageLayout.setVisibility(View.VISIBLE);

                    receiverMessageViewHolder.binding.txtAudioTime.setText(message.getDuration());

                    receiverMessageViewHolder.binding.progressBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            int value = (int) Math.ceil(progress / 1000f);
                            if (value < 10) {
                                receiverMessageViewHolder.binding.txtAudioTime.setText("0:0" + value);
                            } else {
                                receiverMessageViewHolder.binding.txtAudioTime.setText("0:" + value);
                            }

                            if ((progress > 0) && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                                clearMediaPlayer();
                                receiverMessageViewHolder.binding.progressBar2.setProgress(0);
                            }

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.seekTo(seekBar.getProgress());
                            }
                        }
                    });

                    receiverMessageViewHolder.binding.thumbnailVideoStop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The same ownership test as the sender stop button: the player is
                            // released only if this row's bar is the one held in seekBar.
                            if (mediaPlayer != null && seekBar == receiverMessageViewHolder.binding.progressBar2) {
                                clearMediaPlayer();
                            }
                            receiverMessageViewHolder.binding.progressBar2.setProgress(0);
                            receiverMessageViewHolder.binding.thumbnailVideoPlay.setVisibility(View.VISIBLE);
                            receiverMessageViewHolder.binding.thumbnailVideoStop.setVisibility(View.GONE);
                        }
                    });

                    receiverMessageViewHolder.binding.thumbnailVideoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            receiverMessageViewHolder.binding.thumbnailVideoPlay.setVisibility(View.GONE);
                            receiverMessageViewHolder.binding.thumbnailVideoStop.setVisibility(View.VISIBLE);

                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                clearMediaPlayer();
                            }

                            // From here on, playback progress and completion are shown on this
                            // receiver row.
                            seekBar = receiverMessageViewHolder.binding.progressBar2;

                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                clearMediaPlayer();
                                seekBar.setProgress(0);
                                wasPlaying = true;
                            }

                            if (!wasPlaying) {
                                if (mediaPlayer == null) {
                                    mediaPlayer = new MediaPlayer();
                                }

                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {

                                        clearMediaPlayer();
                                        seekBar.setProgress(0);
                                        wasPlaying = false;

                                        receiverMessageViewHolder.binding.thumbnailVideoPlay.setVisibility(View.VISIBLE);
                                        receiverMessageViewHolder.binding.thumbnailVideoStop.setVisibility(View.GONE);
                                    }
                                });

                                try {
                                    mediaPlayer.setDataSource(message.getMessage());
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                    receiverMessageViewHolder.binding.thumbnailVideoPlay.setVisibility(View.VISIBLE);
                                    receiverMessageViewHolder.binding.thumbnailVideoStop.setVisibility(View.GONE);
                                    return;
                                }
                                mediaPlayer.setVolume(0.5f, 0.5f);
                                mediaPlayer.setLooping(false);

                                // The max is in milliseconds, matching run()'s updates.
                                receiverMessageViewHolder.binding.progressBar2.setMax(mediaPlayer.getDuration());

                                mediaPlayer.start();
                                new Thread(MessageAdapter.this).start();

                                if (mediaPlayer != null) {
                                    int mCurrentPosition = mediaPlayer.getCurrentPosition() / 1000;
                                    receiverMessageViewHolder.binding.progressBar2.setProgress(mCurrentPosition);
                                }
                            }

                            wasPlaying = false;
                        }
                    });

                }


                receiverMessageViewHolder.binding.tvMessage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cm = (ClipboardManager) receiverMessageViewHolder.binding.getRoot().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText( receiverMessageViewHolder.binding.tvMessage.getText());
                        Toast toast = Toast.makeText(receiverMessageViewHolder.binding.getRoot().getContext(), "Copied to clipboard | क्लिपबोर्ड पर नकल", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.BOTTOM, 0 , 0);
                        toast.show();
                        return false;
                    }
                });
                receiverMessageViewHolder.binding.tvTime.setText(Utils.getDisplayableTime(message.getTime()));
                receiverMessageViewHolder.binding.dateText.setText(Utils.getDisplayableTime(message.getTime()));
                break;


        }

    }

    @Override
    public int getItemViewType(int position) {
        // The comparison ignores case, so an id that differs from sender_UID only in letter case
        // still counts as the current user.
        String messageSenderId = messageList.get(position).getFrom();

        // 1 = sent by the current user, 2 = received
        if (messageSenderId.equalsIgnoreCase(sender_UID)) {

            return 1;
        } else {

            return 2;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the base class value unchanged.
        return super.getItemId(position);
    }

    /**
     * Stops, frees and drops the shared player, and mediaPlayer must be non-null on entry.
     * Afterwards it is null, which run(), the seek listener and the play button treat as idle.
     */
    private void clearMediaPlayer() {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public void run() {
        // Position and duration are read once at the start; total stays fixed for the whole loop.
        int currentPosition = mediaPlayer.getCurrentPosition();
        int total = mediaPlayer.getDuration();

        // Runs on the thread started by a play click. It ends when the player is cleared, stops
        // playing or reaches its duration read at the start.
        while (mediaPlayer != null && mediaPlayer.isPlaying() && currentPosition < total) {
            try {
                // Updates come in one-second steps, so a 5000 ms clip gives about five bar moves.
                Thread.sleep(1000);
                currentPosition = mediaPlayer.getCurrentPosition();
            } catch (InterruptedException e) {
                // An interrupt ends the polling quietly.
                return;
            } catch (Exception e) {
                // Any other exception also ends the loop, for example a call on a player that the
                // main thread has just cleared.
                return;
            }

            // Writes to whichever bar seekBar holds now, so a later play on another row redirects
            // this thread's updates to that row.
            seekBar.setProgress(currentPosition);
        }
    }

    /**
     * Holder for the current user's messages, wrapping the row_sender binding.
     */
    public class SenderMessageViewHolder extends RecyclerView.ViewHolder {
        RowSenderBinding binding;

        SenderMessageViewHolder(View view, RowSenderBinding binding) {
            super(view);
            this.binding = binding;
        }

    }

    /**
     * Holder for other users' messages, wrapping the row_receiver binding.
     */
    public class ReceiverMessageViewHolder extends RecyclerView.ViewHolder {
        RowReceiverBinding binding;

        ReceiverMessageViewHolder(View view, RowReceiverBinding binding) {
            super(view);
            this.binding = binding;
        }
    }

}
