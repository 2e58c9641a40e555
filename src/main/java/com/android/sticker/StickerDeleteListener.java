/*
 * Callback that receives a sticker view after a delete-zone tap has removed it from its parent.
 */
package com.android.sticker;

/**
 * Told when a sticker is removed through its delete zone.
 */
public interface StickerDeleteListener {
    void onStickerDeleted(StickerView view);
}
