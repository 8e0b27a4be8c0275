/*
 * Displays a skip job's progress as three phase panels (en route, on site and complete), with the
 * current phase at full opacity and the others dimmed, and relabels panels for payment and
 * cancellation. setCurrentStatus drives the redraw. Optionally, the view subscribes to
 * TicketStatusChange events on the default EventBus to blink the current phase's text. The
 * subscription follows the window: it is dropped when the view is detached and restored on
 * reattach only if blinking was enabled.
 */
package uk.co.solravan.android.weighsoft.places.tickets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.weighsoft.TicketStatusChange;

public class SkipJobStatusBar extends RelativeLayout {

    /**
     * Starts as NEW in every constructor without calling setHighlights, so the panels keep their
     * layout appearance until a different phase is set.
     */
    private SkipJobWorkPhase currentStatus;

    /**
     * Only a change of phase redraws; setting the current phase again does nothing. This also
     * means that setting NEW on a fresh view leaves the layout's own look in place.
     */
    public void setCurrentStatus(SkipJobWorkPhase currentStatus) {
        if (currentStatus != this.currentStatus) {
            this.currentStatus = currentStatus;
            setHighlights();
        }
    }

    public SkipJobStatusBar(Context context) {
        super(context);
        currentStatus = SkipJobWorkPhase.NEW;
        init();
    }

    public SkipJobStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentStatus = SkipJobWorkPhase.NEW;
        init();
    }

    public SkipJobStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        currentStatus = SkipJobWorkPhase.NEW;
        init();
    }

    private boolean blinkOnTicketEvent;

    /**
     * Registers at once and records the choice, so onAttachedToWindow can register again after a
     * detach.
     */
    public final void enableBlinkOnTicketEvent()
    {
        EventBus.getDefault().register(this);
        blinkOnTicketEvent = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (blinkOnTicketEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Called by EventBus for each ticket status change. The current phase's text fades from white
     * to blue over 230 ms, and the animation repeats 4 more times, about 1150 ms in all, with each
     * cycle restarting from white. Phases that have no text to highlight get no animation.
     */
    public void onEvent(TicketStatusChange event) {

        Integer colorFrom = getResources().getColor(R.color.white);
        Integer colorTo = getResources().getColor(uk.co.solravan.android.weighsoft.reference.R.color.isys_blue);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        colorAnimation.setDuration(230); // milliseconds
        colorAnimation.setInterpolator(new AccelerateInterpolator());
        // Repeat counter
        colorAnimation.setRepeatCount(4);

        final TextView viewToHighlight = getViewToHighlight();
        if (viewToHighlight!=null) {
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    viewToHighlight.setTextColor((Integer) animator.getAnimatedValue());
                }

            });
            colorAnimation.start();
        }

    }

    /**
     * ENROUTE maps to the en route text, which is looked up by id each time. ONSITE and PAYING
     * share the on-site text because both light that panel. COMPLETE, CANCELLED and NEW return
     * null.
     */
    private TextView getViewToHighlight() {
        TextView viewToHighlight = null;
        switch (currentStatus)
        {
            case ENROUTE:
                viewToHighlight = (TextView)findViewById(R.id.textView5);
                break;
            case ONSITE:
                viewToHighlight = textViewOnSite;
                break;
            case PAYING:
                viewToHighlight = textViewOnSite;
                break;
            case COMPLETE:
                break;
            case CANCELLED:
                break;
            case NEW:
                break;
            default:
                break;
        }
        return viewToHighlight;
    }

    private TextView textViewOnSite;
    private TextView textViewComplete;
    private RelativeLayout relativeLayoutEnRoute;
    private RelativeLayout relativeLayoutOnSite;
    private RelativeLayout relativeLayoutComplete;

    /**
     * Inflates the status layout into this view and keeps the texts and the three phase panels
     * that setHighlights and getViewToHighlight change. It must run before setHighlights, which
     * dereferences these fields.
     */
    private void init() {
        setLayerType( View.LAYER_TYPE_HARDWARE, null );

        inflate(getContext(), uk.co.solravan.android.weighsoft.reference.R.layout.job_status_bar, this);
        TextView textViewEnRoute = ((TextView) findViewById(R.id.textView5));
        textViewOnSite = (TextView) findViewById(R.id.textView6);
        textViewComplete = (TextView) findViewById(R.id.textView7);
        ImageView imageView17 = (ImageView) findViewById(uk.co.solravan.android.weighsoft.reference.R.id.imageView17);
        ImageView imageView25 = (ImageView) findViewById(uk.co.solravan.android.weighsoft.reference.R.id.imageView25);
        ImageView imageView26 = (ImageView) findViewById(uk.co.solravan.android.weighsoft.reference.R.id.imageView26);
        ImageView imageView27 = (ImageView) findViewById(uk.co.solravan.android.weighsoft.reference.R.id.imageView27);
        ImageView imageView28 = (ImageView) findViewById(uk.co.solravan.android.weighsoft.reference.R.id.imageView28);

        relativeLayoutEnRoute = (RelativeLayout) findViewById(uk.co.solravan.android.weighsoft.reference.R.id.relativeLayout4);
        relativeLayoutOnSite = (RelativeLayout) findViewById(uk.co.solravan.android.weighsoft.reference.R.id.relativeLayout5);
        relativeLayoutComplete = (RelativeLayout) findViewById(uk.co.solravan.android.weighsoft.reference.R.id.relativeLayout6);

    }

    /**
     * The active phase panel gets alpha 1.0 and the others 0.3. PAYING lights the on-site panel
     * and renames it Payment, and CANCELLED lights the final panel and renames it Cancelled. Every
     * other case restores both labels, so switching back from those phases undoes the renaming.
     * NEW and unknown phases dim all three panels.
     */
    private void setHighlights() {
        switch (currentStatus)
        {
            case ENROUTE:
                textViewComplete.setText("Complete");
                textViewOnSite.setText("On Site");
                relativeLayoutEnRoute.setAlpha(1.0f);
                relativeLayoutOnSite.setAlpha(0.3f);
                relativeLayoutComplete.setAlpha(0.3f);
                break;
            case ONSITE:
                textViewComplete.setText("Complete");
                textViewOnSite.setText("On Site");
                relativeLayoutEnRoute.setAlpha(0.3f);
                relativeLayoutOnSite.setAlpha(1.0f);
                relativeLayoutComplete.setAlpha(0.3f);
                break;
            case CANCELLED:
                textViewComplete.setText("Cancelled");
                textViewOnSite.setText("On Site");
                relativeLayoutEnRoute.setAlpha(0.3f);
                relativeLayoutOnSite.setAlpha(0.3f);
                relativeLayoutComplete.setAlpha(1.0f);
                break;

            case COMPLETE:
                textViewComplete.setText("Complete");
                textViewOnSite.setText("On Site");
                relativeLayoutEnRoute.setAlpha(0.3f);
                relativeLayoutOnSite.setAlpha(0.3f);
                relativeLayoutComplete.setAlpha(1.0f);
                break;
            case PAYING:
                textViewComplete.setText("Complete");
                textViewOnSite.setText("Payment");
                relativeLayoutEnRoute.setAlpha(0.3f);
                relativeLayoutOnSite.setAlpha(1.0f);
                relativeLayoutComplete.setAlpha(0.3f);
                break;
            case NEW:
            default:
                textViewComplete.setText("Complete");
                textViewOnSite.setText("On Site");
                relativeLayoutEnRoute.setAlpha(0.3f);
                relativeLayoutOnSite.setAlpha(0.3f);
                relativeLayoutComplete.setAlpha(0.3f);
                break;

        }
    }
}
