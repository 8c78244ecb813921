package com.evtemex.www.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Draws the article snapshot on a worker thread, in the order and with the sizes takeSnapshot
 * measured: 20dp margin, the author's 50dp avatar, 12dp, the nickname, the "<content>" line (18dp
 * above it) when there is content, 12dp with a rule, each photo at the width less 8dp with its
 * summary (12dp above and below), 4dp apart, 4dp and the full-width barcode. The JPEG is written to
 * snapshotFile and the handler shares it on the main thread.
 */
class SnapshotTask implements Runnable {

    final ArticleDetailActivity activity;
    final int fullWidth;
    final Canvas canvas;
    final Paint linePaint;
    final TextPaint textPaint;
    final float textSize;
    final String nickname;
    final int nicknameLayoutHeight;
    final float lgTextSize;
    final String signature;
    final int sigLayoutHeight;
    final List<Photo> images;
    final float smTextSize;
    final float qrCodeHeight;
    final Bitmap imageBitmap;
    final File snapshotFile;
    final int actionId;

    SnapshotTask(ArticleDetailActivity activity, int fullWidth, Canvas canvas, Paint linePaint, TextPaint textPaint,
                 float textSize, String nickname, int nicknameLayoutHeight, float lgTextSize, String signature,
                 int sigLayoutHeight, List<Photo> images, float smTextSize, float qrCodeHeight, Bitmap imageBitmap,
                 File snapshotFile, int actionId) {
        this.activity = activity;
        this.fullWidth = fullWidth;
        this.canvas = canvas;
        this.linePaint = linePaint;
        this.textPaint = textPaint;
        this.textSize = textSize;
        this.nickname = nickname;
        this.nicknameLayoutHeight = nicknameLayoutHeight;
        this.lgTextSize = lgTextSize;
        this.signature = signature;
        this.sigLayoutHeight = sigLayoutHeight;
        this.images = images;
        this.smTextSize = smTextSize;
        this.qrCodeHeight = qrCodeHeight;
        this.imageBitmap = imageBitmap;
        this.snapshotFile = snapshotFile;
        this.actionId = actionId;
    }

    @Override
    public void run() {
        float y = activity.dpToPx(20);
        float avatarSize = activity.dpToPx(50);
        float left = (fullWidth - avatarSize) / 2;
        drawPicture(activity.article.getCustomer().getAvatar(), new RectF(left, y, left + avatarSize, y + avatarSize));
        y += avatarSize + activity.dpToPx(12);

        textPaint.setTextSize(textSize);
        drawText(nickname, fullWidth, Layout.Alignment.ALIGN_CENTER, 0, y);
        y += nicknameLayoutHeight;
        if (sigLayoutHeight > 0) {
            y += activity.dpToPx(18);
            textPaint.setTextSize(lgTextSize);
            drawText(signature, fullWidth, Layout.Alignment.ALIGN_CENTER, 0, y);
            y += sigLayoutHeight;
        }
        canvas.drawLine(activity.dpToPx(4), y + activity.dpToPx(6), fullWidth - activity.dpToPx(4), y + activity.dpToPx(6), linePaint);
        y += activity.dpToPx(12);

        float imageWidth = fullWidth - activity.dpToPx(8);
        int textWidth = (int) (imageWidth - activity.dpToPx(20));
        textPaint.setTextSize(smTextSize);
        for (Photo image : images) {
            float imageHeight = ((float) image.getHeight()) / image.getWidth() * imageWidth;
            drawPicture(image.getSrc(), new RectF(activity.dpToPx(4), y, activity.dpToPx(4) + imageWidth, y + imageHeight));
            y += imageHeight;
            String summary = image.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                y += activity.dpToPx(12);
                y = drawText(summary, textWidth, Layout.Alignment.ALIGN_NORMAL, activity.dpToPx(14), y);
                y += activity.dpToPx(12);
            }
            y += activity.dpToPx(4);
        }
        y += activity.dpToPx(4);

        Bitmap barcode = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_snapshot_barcode);
        canvas.drawBitmap(barcode, null, new RectF(0, y, fullWidth, y + qrCodeHeight), null);

        String path = null;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(snapshotFile);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            path = snapshotFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        activity.handler.obtainMessage(actionId, path).sendToTarget();
    }

    // Text wrapped at width, drawn from (x, y); returns the y below it.
    private float drawText(String text, int width, Layout.Alignment alignment, float x, float y) {
        StaticLayout layout = new StaticLayout(text, textPaint, width, alignment, 1, 0, false);
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
        return y + layout.getLineBottom(layout.getLineCount() - 1) - layout.getLineTop(0);
    }

    // A picture that cannot be fetched leaves its place white.
    private void drawPicture(String url, RectF rect) {
        try {
            Bitmap bitmap = Glide.with(activity).load(url).asBitmap()
                    .into((int) rect.width(), (int) rect.height()).get();
            canvas.drawBitmap(bitmap, null, rect, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
