package in.galaxyofandroid.spinerdialog;

/**
 * Stand-in for SpinnerDialog's OnSpinerItemClick (in.galaxyofandroid.spinerdialog, not served
 * here): called with the picked item and its position.
 */
public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
