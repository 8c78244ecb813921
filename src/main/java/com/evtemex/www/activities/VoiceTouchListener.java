/*
 * Drives push-to-talk voice recording in the chat screen from touch events on the record button.
 * Pressing starts a recording, acquires the wake lock and stops any voice that is playing. Sliding
 * above the button switches the hint to release-to-cancel. Releasing either discards the recording
 * or stops it and sends the file. Any other action, such as a cancelled gesture, discards the
 * recording.
 */
package com.evtemex.www.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.hx.HXCommonUtils;
import com.evtemex.www.hx.VoicePlayer;

class VoiceTouchListener implements View.OnTouchListener {
   final HXChatActivity activity;

   VoiceTouchListener(HXChatActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View v, MotionEvent event) {
      boolean res = false;
      switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
         // Without recording support, only a toast is shown and res stays false, so later events
         // of this gesture are not delivered to this listener.
         if (!HXCommonUtils.canRecordVoice()) {
            String errorMsg = activity.getResources().getString(R.string.Send_voice_need_sdcard_support);
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
         } else {
            try {
               v.setPressed(true);
               // Acquired here and released on up, on other actions or on a failed start; the
               // isHeld checks avoid releasing a lock that is not held.
               activity.wakeLock.acquire();
               if (VoicePlayer.isPlaying) {
                  VoicePlayer.currentPlayer.stopPlayVoice();
               }

               activity.recordingContainer.setVisibility(View.VISIBLE);
               activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
               // Color 0 is fully transparent, which clears any cancel background left from an
               // earlier move.
               activity.recordingHint.setBackgroundColor(0);
               activity.voiceRecorder.startRecording((String)null, activity.toChatUsername, activity.getApplicationContext());
               // Returning true claims the gesture, so move and up events reach this listener.
               res = true;
            } catch (Exception e) {
               // On a failed start, every side effect is undone: the pressed state, the wake lock,
               // any partial recording and the visible container.
               e.printStackTrace();
               v.setPressed(false);
               if (activity.wakeLock.isHeld()) {
                  activity.wakeLock.release();
               }

               if (activity.voiceRecorder != null) {
                  activity.voiceRecorder.discardRecording();
               }

               activity.recordingContainer.setVisibility(View.INVISIBLE);
               Toast.makeText(activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
            }
         }
         break;
      case MotionEvent.ACTION_UP:
         v.setPressed(false);
         activity.recordingContainer.setVisibility(View.INVISIBLE);
         if (activity.wakeLock.isHeld()) {
            activity.wakeLock.release();
         }

         // released above the button: the recording is thrown away
         if (event.getY() < 0.0F) {
            activity.voiceRecorder.discardRecording();
         } else {
            // Messages are read before stopping, so both the result branches and the catch block
            // can use them.
            String noPermissionMsg = activity.getResources().getString(R.string.Recording_without_permission);
            String tooShortMsg = activity.getResources().getString(R.string.The_recording_time_is_too_short);
            String sendFailedMsg = activity.getResources().getString(R.string.send_failure_please);

            try {
               // A positive length is sent along with the file path and name, with the length as a
               // string, e.g. 5 becomes "5".
               int length = activity.voiceRecorder.stopRecoding();
               if (length > 0) {
                  activity.sendVoice(activity.voiceRecorder.getVoiceFilePath(), activity.voiceRecorder.getVoiceFileName(activity.toChatUsername), Integer.toString(length), false);
               } else if (length == -1011) {
                  Toast.makeText(activity.getApplicationContext(), noPermissionMsg, Toast.LENGTH_SHORT).show();
               } else {
                  Toast.makeText(activity.getApplicationContext(), tooShortMsg, Toast.LENGTH_SHORT).show();
               }
            } catch (Exception e) {
               e.printStackTrace();
               Toast.makeText(activity, sendFailedMsg, Toast.LENGTH_SHORT).show();
            }
         }

         // The up event is always reported as handled, whether the recording was sent, discarded
         // or failed.
         res = true;
         break;
      case MotionEvent.ACTION_MOVE:
         // finger moved above the button: show the cancel hint
         if (event.getY() < 0.0F) {
            activity.recordingHint.setText(activity.getString(R.string.release_to_cancel));
            activity.recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
         } else {
            activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
            activity.recordingHint.setBackgroundColor(0);
         }

         res = true;
         break;
      default:
         // Other actions end the gesture like a cancel: UI and wake lock are reset, the recording
         // is discarded and res stays false.
         v.setPressed(false);
         activity.recordingContainer.setVisibility(View.INVISIBLE);
         if (activity.wakeLock.isHeld()) {
            activity.wakeLock.release();
         }
         if (activity.voiceRecorder != null) {
            activity.voiceRecorder.discardRecording();
         }
      }

      return res;
   }
}
