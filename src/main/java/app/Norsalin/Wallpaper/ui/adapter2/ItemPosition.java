/*
 * Mutable row and column pair in which -1 in both fields marks an unset position. The public
 * constructor and reset both produce that state, and each setter changes its field on its own.
 */
package app.Norsalin.Wallpaper.ui.adapter2;

public final class ItemPosition {
    private int row, column;

    public ItemPosition() {
        this(-1, -1);
    }

    private ItemPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return this.row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return this.column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void reset() {
        setRow(-1);
        setColumn(-1);
    }
}
