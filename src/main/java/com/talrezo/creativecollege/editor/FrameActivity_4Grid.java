package com.talrezo.creativecollege.editor;

import android.graphics.Bitmap;

import com.talrezo.creativecollege.editor.sticker.emojiLayout;

/**
 * Editor for four photos: FrameActivity_3Grid with four cells, its own masks and layout, and its
 * own sticker layout for Bit.
 */
public class FrameActivity_4Grid extends FrameActivity_3Grid {
	static emojiLayout stickerLayout;

	public FrameActivity_4Grid() {
		activityNo = 4;
		inflateLayoutId = R.layout.frameinflate_for4grid;
		maskLayoutIds = new int[] { R.id.four_maskedframelayout1, R.id.four_maskedframelayout2,
				R.id.four_maskedframelayout3, R.id.four_maskedframelayout4 };
		pipLayoutId = R.id.four_framelayout5;
		frameResources = Helper.FourFrame;
		maskResources = new int[][] {
				{ R.mipmap.mask4grid_1_1, R.mipmap.mask4grid_2_1, R.mipmap.mask4grid_3_1, R.mipmap.mask4grid_4_1,
						R.mipmap.mask4grid_5_1, R.mipmap.mask4grid_6_1, R.mipmap.mask4grid_7_1 },
				{ R.mipmap.mask4grid_1_2, R.mipmap.mask4grid_2_2, R.mipmap.mask4grid_3_2, R.mipmap.mask4grid_4_2,
						R.mipmap.mask4grid_5_2, R.mipmap.mask4grid_6_2, R.mipmap.mask4grid_7_2 },
				{ R.mipmap.mask4grid_1_3, R.mipmap.mask4grid_2_3, R.mipmap.mask4grid_3_3, R.mipmap.mask4grid_4_3,
						R.mipmap.mask4grid_5_3, R.mipmap.mask4grid_6_3, R.mipmap.mask4grid_7_3 },
				{ R.mipmap.mask4grid_1_4, R.mipmap.mask4grid_2_4, R.mipmap.mask4grid_3_4, R.mipmap.mask4grid_4_4,
						R.mipmap.mask4grid_5_4, R.mipmap.mask4grid_6_4, R.mipmap.mask4grid_7_4 } };
		pipResources = new int[] { R.mipmap.pip4grid_1_1, R.mipmap.pip4grid_2_1, R.mipmap.pip4grid_3_1,
				R.mipmap.pip4grid_4_1, R.mipmap.pip4grid_5_1, R.mipmap.pip4grid_6_1, R.mipmap.pip4grid_7_1 };
	}

	static void Bit(Bitmap btm) {
		stickerLayout.addSticker(btm);
	}

	@Override
	void keepStickerLayout() {
		stickerLayout = stickers;
	}

	@Override
	void releaseStickerLayout() {
		if (stickerLayout == stickers) {
			stickerLayout = null;
		}
	}
}
