package com.evtemex.www.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.evtemex.www.hx.HXCommonUtils;
import com.evtemex.www.hx.VoicePlayer;

/**
 * Push-to-talk button: press starts a recording, release stops and sends it, and moving the finger
 * swaps the cancel hint by its height.
 */
class VoiceTouchListener implements View.OnTouchListener {
   final HXChatActivity activity;

   VoiceTouchListener(HXChatActivity activity) {
      this.activity = activity;
   }

   public boolean onTouch(View v, MotionEvent event) {
      boolean res = false;
      switch (event.getAction()) {
      // ACTION_DOWN. If recording is unavailable, only a toast shows and false is returned, so the
      // rest of this gesture is not delivered here.
      case 0:
         if (!HXCommonUtils.canRecordVoice()) {
            String errorMsg = activity.getResources().getString(2131099675);
            Toast.makeText(activity, errorMsg, 0).show();
         } else {
            try {
               v.setPressed(true);
               // The wake lock stays held for the whole recording and is released on release of
               // the button or on a failed start.
               activity.wakeLock.acquire();
               if (VoicePlayer.isPlaying) {
                  VoicePlayer.currentPlayer.stopPlayVoice();
               }

               activity.recordingContainer.setVisibility(0);
               activity.recordingHint.setText(activity.getString(2131099805));
               activity.recordingHint.setBackgroundColor(0);
               activity.voiceRecorder.startRecording((String)null, activity.toChatUsername, activity.getApplicationContext());
               res = true;
            } catch (Exception e) {
               e.printStackTrace();
               v.setPressed(false);
               if (activity.wakeLock.isHeld()) {
                  activity.wakeLock.release();
               }

               if (activity.voiceRecorder != null) {
                  activity.voiceRecorder.discardRecording();
               }

               activity.recordingContainer.setVisibility(4);
               Toast.makeText(activity, 2131099851, 0).show();
            }
         }
         break;
      // ACTION_UP. The overlay is hidden and the wake lock released before choosing between
      // discarding and sending.
      case 1:
         v.setPressed(false);
         activity.recordingContainer.setVisibility(4);
         if (activity.wakeLock.isHeld()) {
            activity.wakeLock.release();
         }

         // released above the button: the recording is thrown away
         if (event.getY() < 0.0F) {
            activity.voiceRecorder.discardRecording();
         } else {
            String st1 = activity.getResources().getString(2131099672);
            String st2 = activity.getResources().getString(2131099676);
            String st3 = activity.getResources().getString(2131099873);

            try {
               // A positive length is sent as the duration string. A result of -1011 and any other
               // non-positive value each get their own toast.
               int length = activity.voiceRecorder.stopRecoding();
               if (length > 0) {
                  activity.sendVoice(activity.voiceRecorder.getVoiceFilePath(), activity.voiceRecorder.getVoiceFileName(activity.toChatUsername), Integer.toString(length), false);
               } else if (length == -1011) {
                  Toast.makeText(activity.getApplicationContext(), st1, 0).show();
               } else {
                  Toast.makeText(activity.getApplicationContext(), st2, 0).show();
               }
            } catch (Exception e) {
               e.printStackTrace();
               Toast.makeText(activity, st3, 0).show();
            }
         }

         res = true;
         break;
      // ACTION_MOVE returns true so that moves keep arriving.
      case 2:
         // finger moved above the button: show the cancel hint
         if (event.getY() < 0.0F) {
            activity.recordingHint.setText(activity.getString(2131099856));
            activity.recordingHint.setBackgroundResource(2130837838);
         } else {
            activity.recordingHint.setText(activity.getString(2131099805));
            activity.recordingHint.setBackgroundColor(0);
         }

         res = true;
         break;
      // Any other action, such as ACTION_CANCEL, hides the overlay and drops the recording without
      // sending.
      default:
         v.setPressed(false);
         activity.recordingContainer.setVisibility(4);
         if (activity.wakeLock.isHeld()) {
            activity.wakeLock.release();
         }
         if (activity.voiceRecorder != null) {
            activity.voiceRecorder.discardRecording();
         }
      }

      // Returning true on down is what keeps the later move and up events coming to this listener.
      return res;
   }
}
