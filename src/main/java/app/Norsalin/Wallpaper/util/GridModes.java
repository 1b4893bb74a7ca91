/*
 * Converts between grid-mode menu ids, stored grid-mode numbers and column counts read from
 * integer resources.
 */
package app.Norsalin.Wallpaper.util;

import android.content.res.Resources;

import com.andromediawallpaper.UHD.LEGO.Deadpool.Wallpaper.R;

// Grid modes: 0 stretch, 1 portrait, 2 landscape, 3 square
public class GridModes {

	/**
	 * Any id other than stretch, landscape or square, the portrait item included, maps to mode 1.
	 */
	public static int gridModeOf(int menuItemId) {
		int selectedGridMode;
		switch (menuItemId) {
			case R.id.stretch:
				selectedGridMode = 0;
				break;
			case R.id.landscape:
				selectedGridMode = 2;
				break;
			case R.id.square:
				selectedGridMode = 3;
				break;
			default:
				selectedGridMode = 1;
				break;
		}
		return selectedGridMode;
	}

	/**
	 * Inverse of gridModeOf; unknown modes fall back to the portrait id.
	 */
	public static int idOfGridMode(int selectedGridMode) {
		int gridModeId;
		switch (selectedGridMode) {
			case 0:
				gridModeId = R.id.stretch;
				break;
			case 2:
				gridModeId = R.id.landscape;
				break;
			case 3:
				gridModeId = R.id.square;
				break;
			default:
				gridModeId = R.id.portrait;
				break;
		}
		return gridModeId;
	}

	/**
	 * Modes 2 and 3 and any unknown mode share the landscape column count, e.g. square mode 3 uses
	 * gridSizeLand.
	 */
	public static int gridSizeOf(Resources resources, int selectedGridMode) {
		int gridSize;
		switch (selectedGridMode) {
			case 0:
				gridSize = resources.getInteger(R.integer.gridSizeStretch);
				break;
			case 1:
				gridSize = resources.getInteger(R.integer.gridSizePort);
				break;
			default:
				gridSize = resources.getInteger(R.integer.gridSizeLand);
				break;
		}
		return gridSize;
	}
}
