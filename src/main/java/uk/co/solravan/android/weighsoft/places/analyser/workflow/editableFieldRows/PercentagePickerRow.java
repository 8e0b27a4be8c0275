/*
 * A row that lets the user pick a percentage share for one product, on a ValueBar slider plus
 * buttons that step by 5. The cap comes from the OnPercentageChangeInterface supplied through the
 * Builder: getLimit() adds this row's value to what getCurrentTotal() leaves free of 100. Dragging
 * the bar updates the value live, snapped to 5, and calls onPercentageChanged; releasing settles
 * the bar and calls onPercentageConfirmed, while button presses call both at once. A gesture
 * detector decides whether a drag is horizontal, which keeps the parent from stealing the touch,
 * or vertical, which lets the parent intercept. The ticket overrides do nothing, and the value is
 * read through getPercentage().
 */
package uk.co.solravan.android.weighsoft.places.analyser.workflow.editableFieldRows;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.philjay.valuebar.ValueBar;
import com.philjay.valuebar.ValueTextFormatter;
import com.philjay.valuebar.colors.BarColorFormatter;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobAnalysisPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.isysutils.utilities.MathUtils;
import uk.co.solravan.android.weighsoft.reference.R;

public class PercentagePickerRow extends EditableFieldRow<SkipJobAnalysisPhase, SkipTicket> {
    private RelativeLayout topLayout;
    private TextView detail;
    private ValueBar valueBar;
    private ImageView plusButton;
    private ImageView minusButton;

    private String productCode;
    private String title;

    private int absoluteValue = 0;
    /**
     * Must be set through the Builder before the user interacts, since getLimit, the colour
     * formatter and every change path call it.
     */
    private OnPercentageChangeInterface onPercentageChangeInterface;
    /**
     * Set when a drag went past the limit, so the release handler knows the bar shows more than
     * absoluteValue and must pull it back.
     */
    private boolean overload = false;

    /**
     * Direction lock for the current gesture, cleared on release; once yScored is set, the gesture
     * can no longer become horizontal.
     */
    private boolean xScored;
    private boolean yScored;
    private final GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!yScored){
                // Counts as horizontal only when sideways movement is more than twice the
                // vertical, e.g. dx 10 with dy 4 qualifies, dx 10 with dy 6 does not.
                if(Math.abs(distanceX) > Math.abs(distanceY * 2)){
                    xScored = true;
                    yScored = false;
                }
            }
            if (xScored){
                requestDisallowInterceptTouchEvent(true);
            }else{
                // Vertical wins as soon as dy exceeds dx, and the parent is allowed to intercept
                // again.
                if(Math.abs(distanceY) > Math.abs(distanceX)){
                    xScored = false;
                    yScored = true;
                    requestDisallowInterceptTouchEvent(false);
                }
            }

            return true;
        }
    };

    private final GestureDetector mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);

    //PRIVATE --------------------------------------------------------------------------------------
    private PercentagePickerRow(Context context) {
        super(context);
        initialize();
    }

    //PUBLIC METHODS -------------------------------------------------------------------------------
    public String getProductCode() {
        return productCode;
    }

    // Highest percentage this row may take, given what the other rows already use
    private int getLimit(){
        // Example: this row at 20 and a total of 70 gives 20 + 100 - 70 = 50.
        return absoluteValue + 100 - (onPercentageChangeInterface.getCurrentTotal());
    }

    //OVERRIDES-------------------------------------------------------------------------------------
    @Override
    protected RelativeLayout getContainerLayout() {
        return topLayout;
    }

    //LOCAL PROTECTED METHODS IMPLEMENTING SUPERCLASS METHODS---------------------------------------
    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobAnalysisPhase newStatus) {
        return new Pair<>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket) {  }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket) { return transientTicket; }

    @Override
    protected void clearFieldData() {  }

    @Override
    public final void notifyUserInvalid(Activity context, String message) {
          }

    @Override
    protected void unlock() { }

    @Override
    protected void lock() { }

    //LOCAL METHODS---------------------------------------------------------------------------------
    private void initialize() {
        inflate(getContext(), R.layout.tablerow_waste_analysis_percentage,this);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        detail = (TextView) findViewById(R.id.detail);
        valueBar = (ValueBar) findViewById(R.id.valueBar1);
        plusButton = (ImageView) findViewById(R.id.plusButton);
        minusButton = (ImageView) findViewById(R.id.minusButton);

        valueBar.setDrawBorder(false);
        valueBar.setDrawMinMaxText(true);
        valueBar.setOverlayColor(getResources().getColor(R.color.isys_blue));

        valueBar.setOverScrollMode(ValueBar.OVER_SCROLL_IF_CONTENT_SCROLLS);

        // Bar colour depends on getLimit, so it reflects the shared total at draw time.
        valueBar.setColorFormatter(new BarColourFormatter());

        valueBar.setValueTextFormatter(new ValueTextFormatter() {
            @Override
            public String getMinVal(float value) {
                // The min label is blank, the max label is a whole number, and values under 10
                // show no text inside the bar.
                return "";
            }

            @Override
            public String getMaxVal(float value) {
                return "" + (int) value;
            }

            @Override
            public String getValueText(float value, float min, float max){
                if(value < 10.0f){
                    return "";
                }else{
                    return "" + (int) value;
                }
            }
        });

        valueBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = true;
                // The detector sees every event first, so xScored and yScored are current before
                // the action is handled below.
                mGestureDetector.onTouchEvent(event);
                if(event.getAction() == MotionEvent.ACTION_UP ||event.getAction() == MotionEvent.ACTION_CANCEL ||event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    xScored = false;
                    yScored = false;
                    requestDisallowInterceptTouchEvent(true);

                    if(overload){
                        overload = false;
                        // A bar below the stored value is set at once; otherwise it animates back
                        // down at 3 ms per point, e.g. bar 80 and value 50 gives 90 ms.
                        if(valueBar.getValue() < absoluteValue){
                            valueBar.setValue(absoluteValue);
                        }else{
                            valueBar.animate(valueBar.getValue(),absoluteValue, (int)(valueBar.getValue() - absoluteValue) * 3);
                        }
                    }else{
                        // A normal release animates the bar to the snapped value over 100 ms.
                        valueBar.animate(valueBar.getValue(),absoluteValue,100);
                    }
                    onPercentageChangeInterface.onPercentageConfirmed();
                    resetTitle();
                }else if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
                    // The value follows the bar only during a horizontal drag; a vertical drag
                    // leaves it untouched.
                    if(xScored){
                        if(valueBar.getValue() > getLimit()){
                            overload = true;
                            // Clamps to the limit while the bar keeps showing the larger drag
                            // position until release.
                            absoluteValue = getLimit();
                        }else {
                            absoluteValue = (int) (valueBar.getValue());
                            // Snap to a multiple of 5
                            int remainder = absoluteValue % 5;
                            // Remainder 4 rounds up and 0 to 3 round down: 34 becomes 35, 33
                            // becomes 30.
                            absoluteValue = absoluteValue - (remainder > 3 ? -(5 - remainder) : remainder);
                        }
                        onPercentageChangeInterface.onPercentageChanged();
                        resetTitle();
                    }
                    requestDisallowInterceptTouchEvent(xScored);
                    // Returning false during a horizontal drag lets the ValueBar's own touch
                    // handling move the bar; vertical drags are consumed here so the bar stays
                    // put.
                    handled = (xScored ? false : true);
                }else{
                    // Any other action is left unhandled for the bar.
                    handled = false;
                }
                return handled;
            }
        });

        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps up only if the result stays within the limit, e.g. value 45 with limit 48
                // does nothing.
                if((absoluteValue + 5) <= getLimit()){
                    absoluteValue = absoluteValue + 5;
                    valueBar.animateUp(absoluteValue,200);
                    onPercentageChangeInterface.onPercentageChanged();
                    onPercentageChangeInterface.onPercentageConfirmed();
                    resetTitle();
                }
            }
        });

        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never takes the value below 0.
                if((absoluteValue - 5) >= 0){
                    absoluteValue= absoluteValue - 5;
                    valueBar.animateDown(absoluteValue,200);
                    onPercentageChangeInterface.onPercentageChanged();
                    onPercentageChangeInterface.onPercentageConfirmed();
                    resetTitle();
                }
            }
        });
        // Only the minus state is set here, because getLimit would dereference the listener, which
        // the Builder sets only after construction.
        enforceMin();
    }

    @SuppressLint("SetTextI18n")
    private void resetTitle(){
        // The percent suffix appears only for positive values, e.g. a title "Wood" at 15 shows
        // "Wood 15%" and at 0 just "Wood".
        detail.setText(title + (absoluteValue > 0 ? (" " + (absoluteValue) + "%") : ""));
    }

    private class BarColourFormatter implements BarColorFormatter {
        final int colour1 = Color.parseColor("#ff2168bc");
        final int colour2 = Color.parseColor("#193A69");
        final int overLoad = Color.parseColor("#ffff004e");

        public BarColourFormatter(){ }

        @Override
        public int getColor(float value, float maxVal, float minVal) {
            // Values beyond this row's limit get the overload colour; otherwise the colour blends
            // the two by value/maxVal, e.g. 50 of 100 gives a 0.5 mix.
            return (value > getLimit() ? overLoad :
                    MathUtils.mixTwoColors(colour1,colour2, (1f / maxVal) * value)
            );
        }
    }


    /**
     * The plus state depends on the shared total, so it needs re-running whenever that total
     * moves; it disables plus at or above the limit and then refreshes minus.
     */
    public void enforceMinMax(){
        if(absoluteValue >= getLimit()){
            plusButton.setEnabled(false);
            plusButton.setAlpha(0.3f);
        }else{
            plusButton.setEnabled(true);
            plusButton.setAlpha(1f);
        }
        enforceMin();
    }

    private void enforceMin(){
        if(absoluteValue <= 0){
            minusButton.setEnabled(false);
            minusButton.setAlpha(0.3f);
        }else{
            minusButton.setEnabled(true);
            minusButton.setAlpha(1f);
        }
    }

    public int getPercentage(){
        return absoluteValue;
    }

    /**
     * Callbacks the row uses to report changes and to learn the combined total it must stay
     * within.
     */
    public interface OnPercentageChangeInterface{
        void onPercentageChanged();
        void onPercentageConfirmed();
        int getCurrentTotal();
    }

    //BUILDER---------------------------------------------------------------------------------------
    public static class Builder extends EditableFieldRow.Builder<SkipJobAnalysisPhase, SkipTicket, PercentagePickerRow, Builder> {

        public Builder(Context context){ super(context); }

        public Builder withTitle(String title) { obj.title = title; return thisObj; }
        public Builder withProductCode(String productCode){obj.productCode = productCode; return thisObj;}
        /**
         * Needed before the row is used, since getLimit and the touch and click handlers call the
         * listener.
         */
        public Builder withOnPercentageChangeInterface(OnPercentageChangeInterface listener){obj.onPercentageChangeInterface = listener; return thisObj;}

        @Override protected PercentagePickerRow createObj(Context context) { return new PercentagePickerRow(context);}
        @Override protected Builder getThis() { return this; }

        @Override
        public PercentagePickerRow build(){
            // Pushes the starting value 0 onto the bar and writes the title, so withTitle must
            // come before build().
            obj.valueBar.setValue(obj.absoluteValue);
            obj.resetTitle();
            return super.build();
        }
    }
}
