/*
 * Hosts up to three pages in a ViewFlipper under a top bar whose width is split into three tap
 * zones, with a title, one icon per page and a sliding wave marker. Subclasses supply the pages,
 * which must also be Views. The middle page is required, while a missing side page hides its icon
 * and leaves the flipper with fewer children. A tap picks a zone, and switchPage shows that page,
 * animates the icons and wave, pauses the other pages and resumes the chosen one.
 */
package uk.co.solravan.android.isysuikit.views.pageGroup;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import uk.co.solravan.android.isysuikit.R;
import uk.co.solravan.android.isysutils.splashLoader.PreloadableFragment;
import uk.co.solravan.android.isysutils.utilities.ViewUtils;

public abstract class PageGroupFragment extends PreloadableFragment implements View.OnTouchListener {

	protected Page leftPage;
	protected Page middlePage;
	protected Page rightPage;

	private TextView title;
	private ViewFlipper viewFlipper;
	private ImageView leftSwapButton;
	private ImageView rightSwapButton;
	private ImageView middleSwapButton;

	private Animation iconGrow;
	private Animation iconShrink;

	private RelativeLayout.LayoutParams waveLayoutParams;
	private ImageView waveImage;
	private int screenWidth;
	private int waveBottomMarginDP;
	private Animation tabAnimation;

	/**
	 * Positions of the pages inside the flipper; onCreateView reassigns the middle and right ones
	 * so they stay dense when there is no left page.
	 */
	private int LEFT_INDEX = 0;
	private int MIDDLE_INDEX = 1;
	private int RIGHT_INDEX = 2;

	// Animations
	private Animation slide_in_right;
	private Animation slide_out_right;
	private Animation slide_in_left;
	private Animation slide_out_left;

	protected abstract Page onCreateMiddlePage();

	protected abstract Page onCreateRightPage();

	protected abstract Page onCreateLeftPage();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Create animations
		slide_out_left = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
		slide_in_right = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_in_right);

		slide_in_left = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_in_left);
		slide_out_right = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_out_right);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		iconGrow = AnimationUtils.loadAnimation(getActivity(), R.anim.grow);
		iconShrink = AnimationUtils.loadAnimation(getActivity(), R.anim.shrink);
		screenWidth = metrics.widthPixels;

		View view = inflater.inflate(R.layout.fragment_page_group, container, false);
		// Holds 32 dp converted to pixels, used as the wave marker's bottom margin.
		waveBottomMarginDP = ViewUtils.dpToPixels(getActivity(), 32);
		waveLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		title = (TextView) view.findViewById(R.id.textView15);

		viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);

		rightPage = onCreateRightPage();
		middlePage = onCreateMiddlePage();
		leftPage = onCreateLeftPage();

		// The middle page is shown first and is used below without null checks, so it must exist.
		if (middlePage == null) {
			throw new RuntimeException("You must set the middle page of the page group, even if the others are null");
		}

		// Setting the indices before the adds keeps each index equal to that page's position in the
		// flipper.
		if (leftPage == null) {
			// With no left page the flipper holds [middle, right] at 0 and 1; with one it holds
			// [left, middle, right].
			MIDDLE_INDEX = 0;
			RIGHT_INDEX = 1;
		} else {
			MIDDLE_INDEX = 1;
			RIGHT_INDEX = 2;
			viewFlipper.addView((View) leftPage, LEFT_INDEX);
		}

		viewFlipper.addView((View) middlePage, MIDDLE_INDEX);
		if (rightPage != null) {
			viewFlipper.addView((View) rightPage, RIGHT_INDEX);
		}

		rightSwapButton = (ImageView) view.findViewById(R.id.otherButton);
		leftSwapButton = (ImageView) view.findViewById(R.id.imageView48);
		middleSwapButton = (ImageView) view.findViewById(R.id.section_image);
		waveImage = (ImageView) view.findViewById(R.id.waveImage);
		RelativeLayout topBar = (RelativeLayout) view.findViewById(R.id.topBar);
		topBar.setOnTouchListener(this);

		// Without a right page, the button's animation is cancelled and its image cleared so its
		// zone shows nothing.
		if (rightPage == null) {
			Animation rightButtonAnimation = rightSwapButton.getAnimation();
			if (rightButtonAnimation != null) {
				rightButtonAnimation.cancel();
				rightSwapButton.setAnimation(null);
			}
			rightSwapButton.setImageResource(0);
			rightSwapButton.setVisibility(View.GONE);
		} else {
			rightSwapButton.setImageDrawable(getResources().getDrawable(rightPage.getIconResource()));
			rightSwapButton.setVisibility(View.VISIBLE);
		}
		if (leftPage == null) {
			Animation leftButtonAnimation = leftSwapButton.getAnimation();
			if (leftButtonAnimation != null) {
				leftButtonAnimation.cancel();
				leftSwapButton.setAnimation(null);
			}
			leftSwapButton.setImageResource(0);
			leftSwapButton.setVisibility(View.GONE);
		} else {
			leftSwapButton.setImageDrawable(getResources().getDrawable(leftPage.getIconResource()));
			leftSwapButton.setVisibility(View.VISIBLE);
		}

		middleSwapButton.setImageDrawable(getResources().getDrawable(middlePage.getIconResource()));
		viewFlipper.setDisplayedChild(MIDDLE_INDEX);
		title.setText(middlePage.getTitle());

		return view;
	}

	@Override
	public void onStop() {
		if (leftPage != null)
			leftPage.onStop();
		middlePage.onStop();
		if (rightPage != null)
			rightPage.onStop();
		super.onStop();
	}

	@Override
	public void onPause() {
		if (leftPage != null)
			leftPage.onPause();
		middlePage.onPause();
		if (rightPage != null)
			rightPage.onPause();
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (leftPage != null)
			leftPage.onStart();
		middlePage.onStart();
		if (rightPage != null)
			rightPage.onStart();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Sets the starting look: the middle icon grown and the side icons shrunk.
		leftSwapButton.startAnimation(iconShrink);
		rightSwapButton.startAnimation(iconShrink);
		middleSwapButton.startAnimation(iconGrow);
	}

	private void prepareAnimation(int newPosition) {
		// Both positions are moved into a three-slot frame where 0 is left, 1 middle and 2 right,
		// whether or not a left page exists.
		newPosition = (leftPage == null ? newPosition + 1 : newPosition);
		int startingIndex = viewFlipper.getDisplayedChild() + (leftPage == null ? 1 : 0);
		// The marker moves 40% of the screen width per slot and has margin 0 in the middle slot;
		// e.g. with width 1000, middle to right gives startingPosition 0 and move 400, so over 130
		// ms the left margin goes from 0 to 400.
		final int move = (int) ((newPosition - startingIndex) * (screenWidth * 0.4));
		final int startingPosition = (int) ((startingIndex - 1) * (screenWidth * 0.4));

		tabAnimation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				waveLayoutParams.setMargins((int) (startingPosition + ((move) * interpolatedTime)), 0, (int) (-(startingPosition + ((move) * interpolatedTime))), waveBottomMarginDP);
				waveImage.setLayoutParams(waveLayoutParams);
			}
		};
		tabAnimation.setDuration(130);

		// Moving to a lower slot uses the right-hand slide animations; otherwise the left-hand
		// ones are used.
		if (startingIndex > newPosition) {
			viewFlipper.setInAnimation(slide_in_right);
			viewFlipper.setOutAnimation(slide_out_right);
		} else {
			viewFlipper.setInAnimation(slide_in_left);
			viewFlipper.setOutAnimation(slide_out_left);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int clicked;
		// Only ACTION_DOWN switches pages; any other action returns false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Maps raw x to a 1-based zone, where screenWidth / 3 is integer division and the
			// 0.001 turns x 0 into zone 1; e.g. with width 1080, x 0 gives 1, x 360 gives 2 and x
			// 1079 gives 3.
			clicked = (int) Math.ceil((event.getRawX() + 0.001) / (screenWidth / 3));
			// if on the divide
			if (clicked == 4) {
				clicked = 3;
			}
		} else {
			return false;
		}

		return switchPage(clicked);
	}

	/**
	 * Takes a 1-based zone (1 left, 2 middle, 3 right) and returns false with no change when that
	 * page is missing or already showing, or when the zone is out of range.
	 */
	public boolean switchPage(int newPosition) {

		int lastIndex = viewFlipper.getDisplayedChild();

		switch (newPosition) {
			case 1:
				if (lastIndex == LEFT_INDEX || leftPage == null) {
					return false;
				}
				// Runs before setDisplayedChild, while getDisplayedChild still gives the old page,
				// so the flipper already holds this change's animations.
				prepareAnimation(LEFT_INDEX);
				leftPage.onRefresh();
				title.setText(leftPage.getTitle());
				viewFlipper.setDisplayedChild(LEFT_INDEX);
				leftSwapButton.startAnimation(iconGrow);
				// A left page exists here, so index 1 is the middle page.
				if (lastIndex == 1) {
					middleSwapButton.startAnimation(iconShrink);
				} else {
					if (rightPage != null) {
						rightSwapButton.startAnimation(iconShrink);
					}
				}
				// The other pages are paused before the new page is resumed.
				middlePage.onPause();
				if (rightPage != null) {
					rightPage.onPause();
				}
				leftPage.onResume();
				break;
			case 2:
				if (lastIndex == MIDDLE_INDEX) {
					return false;
				}
				prepareAnimation(MIDDLE_INDEX);
				middlePage.onRefresh();
				title.setText(middlePage.getTitle());
				viewFlipper.setDisplayedChild(MIDDLE_INDEX);
				// Only reached with a left page, since without one the middle page sits at index 0
				// and returned early, so index 0 here is the left page.
				if (lastIndex == 0) {
					if (leftPage != null) {
						leftSwapButton.startAnimation(iconShrink);
					}
				} else {
					if (rightPage != null) {
						rightSwapButton.startAnimation(iconShrink);
					}
				}
				middleSwapButton.startAnimation(iconGrow);
				middlePage.onPause();
				if (rightPage != null) {
					rightPage.onPause();
				}
				if (leftPage != null) {
					leftPage.onPause();
				}
				middlePage.onResume();
				break;
			case 3:
				if (lastIndex == RIGHT_INDEX || rightPage == null) {
					return false;
				}
				prepareAnimation(RIGHT_INDEX);
				rightPage.onRefresh();
				title.setText(rightPage.getTitle());
				viewFlipper.setDisplayedChild(RIGHT_INDEX);
				// Index 0 is the left page only when one exists; otherwise it is the middle page,
				// whose icon then shrinks.
				if (lastIndex == 0 && leftPage != null) {
					leftSwapButton.startAnimation(iconShrink);
				} else {
					middleSwapButton.startAnimation(iconShrink);
				}
				rightSwapButton.startAnimation(iconGrow);
				if (middlePage != null) {
					middlePage.onPause();
				}
				if (leftPage != null) {
					leftPage.onPause();
				}
				rightPage.onResume();
                break;
            default: return false;
		}
		// Every case that reaches here ran prepareAnimation, so tabAnimation matches this switch.
		waveImage.startAnimation(tabAnimation);
		return true;
	}

}
