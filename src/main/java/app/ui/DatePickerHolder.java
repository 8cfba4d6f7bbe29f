package app.ui;

public final class DatePickerHolder {

    public final DateSelectionListener listener;

    public DatePickerHolder(final DateSelectionListener listener) {
        this.listener = listener;
    }
}
