/*
 * Registers a messages screen in the app menu, supplying its fragment and an unread-count badge.
 * The fragment lists driver notifications and has a field for sending text to the office. It
 * builds a new recycler adapter over a fresh lazy list on start, and again whenever EventBus
 * reports new or enqueued notifications, closing the previous list first. Pull-to-refresh posts an
 * MQBridgeTrigger, and the refresh indicator stops when a TransactionComplete or RemoteError event
 * arrives. A help dialog about unread messages is offered when the view is created and on a later
 * global layout, until the user ticks its checkbox.
 */
package uk.co.solravan.android.weighsoft.places.messages;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import uk.co.solravan.android.isysuikit.applicationFramework.IsysMenuMemberWrapper;
import uk.co.solravan.android.isysuikit.views.dialogs.Dialogs;
import uk.co.solravan.android.isysuikit.views.listAdapters.LazyRecyclerAdapter;
import uk.co.solravan.android.isysutils.productAdaptors.RemoteError;
import uk.co.solravan.android.isysutils.productAdaptors.TransactionComplete;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.MQBridgeTrigger;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.FleetEyeAndWeighsoftEvent;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * The menu entry never reports itself locked, and it gives 0 as its lock message id.
 */
public class Messages implements IsysMenuMemberWrapper {
    @Override
    public boolean isLocked(Context context) {
        return false;
    }

    @Override
    public String getPendingText(Context context) {
        // Badge text is the unread count as a string, so 3 gives "3". When there are none it
        // returns null rather than "0".
        int pending = Weighsoft.data(context).notificationUnreadCount();
        return pending > 0 ? ("" + pending) : null;
    }

    @Override
    public int getLockMessageResourceId() {
        return 0;
    }

    @Override
    public int getShortMenuTitleResourceId() {
        return R.string.messages_menu_title;
    }

    @Override
    public int getIconDrawableResourceId() {
        return uk.co.solravan.android.isysuikit.R.drawable.message;
    }

    @Override
    public Class<? extends Fragment> getFragment() {
        return MessagesFragment.class;
    }

    public static final class MessagesFragment extends Fragment {
        private IRecyclerView messageListView;
        private ImageView sendButton;
        private EditText textField;
        private OnForegroundLayoutListener onForegroundLayoutListener;

        /**
         * Registers before refresh. Refresh needs messageListView, which onCreateView sets before
         * onStart runs.
         */
        @Override
        public void onStart() {
            super.onStart();
            EventBus.getDefault().register(this);
            refresh();
        }

        /**
         * Shows the help dialog only while userLearnedToTouchUnread is unset and at least one
         * notification is unread. The flag is stored only when the dialog is cancelled with its
         * checkbox ticked; otherwise the dialog can appear again. It is static and takes the
         * activity, so the layout listener can call it too.
         */
        private static void optionallyShowHelperMessage(final Activity activity) {
            SharedPreferences sp = activity.getSharedPreferences("messagesPrefs.xml", 0);
            boolean userLearnedToTouchUnread = sp.getBoolean("userLearnedToTouchUnread", false);

            if (!userLearnedToTouchUnread) {
                if (Weighsoft.data(activity).notificationUnreadCount() > 0) {
                    final Dialogs.NotificationsReadHelp helper = new Dialogs.NotificationsReadHelp((MainActivity) activity);
                    helper.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (helper.isCheckBoxChecked()) {
                                SharedPreferences sp = activity.getSharedPreferences("messagesPrefs.xml", 0);
                                sp.edit().putBoolean("userLearnedToTouchUnread", true).apply();
                            }
                        }
                    });
                    helper.show();
                }
            }
        }

        /**
         * Only stops event delivery. The lazy list stays open until the next refresh or
         * onDestroyView.
         */
        @Override
        public void onStop() {
            EventBus.getDefault().unregister(this);
            super.onStop();
        }

        /**
         * Releases the lazy list behind the last adapter built by refresh.
         */
        @Override
        public void onDestroyView() {
            if ((messageListView != null) && (messageListView.getAdapter() != null)) {
                ((LazyRecyclerAdapter) messageListView.getIAdapter()).getLazyList().close();
            }
            super.onDestroyView();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_messages, container, false);
            messageListView = (IRecyclerView) view.findViewById(R.id.messageListRecyclerView);
            sendButton = (ImageView) view.findViewById(R.id.sendButton);
            // Pull-to-refresh asks the bridge to sync. The refreshing indicator is cleared by the
            // TransactionComplete and RemoteError handlers.
            messageListView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    EventBus.getDefault().post(new MQBridgeTrigger());
                }
            });
            optionallyShowHelperMessage(getActivity());
            // Gives the help dialog a second chance once layout runs. The listener removes itself
            // after its first call that finds the activity still reachable.
            onForegroundLayoutListener = new OnForegroundLayoutListener(getActivity()) {
                @Override
                void helperChallengeComplete() {
                    messageListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            };
            messageListView.getViewTreeObserver().addOnGlobalLayoutListener(onForegroundLayoutListener);
            textField = (EditText) view.findViewById(R.id.messageField);
            // Re-checks the send button on every text change.
            textField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    evaluateField();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Sets the initial button state; an empty field leaves it disabled.
            evaluateField();
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the text exactly as typed. The button is only enabled when the field
                    // holds at least one character.
                    Weighsoft.data(getActivity()).sendNotificationToOffice(textField.getText().toString());
                    textField.setText("");
                    evaluateField();
                }
            });
            return view;
        }

        /**
         * Closes the previous lazy list, then installs a new layout manager and a new adapter over
         * a fresh query.
         */
        private void refresh() {
            if ((messageListView != null) && (messageListView.getAdapter() != null)) {
                ((LazyRecyclerAdapter) messageListView.getIAdapter()).getLazyList().close();
            }
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            // Reverse layout places item 0 at the bottom of the list.
            llm.setReverseLayout(true);
            messageListView.setLayoutManager(llm);
            messageListView.setIAdapter(new MessageListAdapter(getActivity()));
        }

        private void evaluateField() {
            // Any character, including a space, enables the button; an empty field gives half
            // alpha and a disabled button.
            if (textField.getText().toString().length() > 0) {
                sendButton.setAlpha(1f);
                sendButton.setEnabled(true);
            } else {
                sendButton.setAlpha(0.5f);
                sendButton.setEnabled(false);
            }
        }

        /**
         * EventBus calls this on the posting thread, so the UI change is posted to the main
         * looper. The RemoteError handler below does the same.
         */
        public void onEvent(TransactionComplete event) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    messageListView.setRefreshing(false);
                }
            });

        }

        public void onEvent(RemoteError event) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    messageListView.setRefreshing(false);
                }
            });
        }

        /**
         * Only new notifications for the current vehicle and newly enqueued outbound ones rebuild
         * the list.
         */
        public void onEvent(FleetEyeAndWeighsoftEvent event) {
            if (event.equals(FleetEyeAndWeighsoftEvent.EventCodes.NEW_DRIVER_NOTIFICATIONS_FOR_CURRENT_VEHICLE) ||
                    event.equals(FleetEyeAndWeighsoftEvent.EventCodes.DRIVER_NOTIFICATION_OUTBOUND_ENQUEUED)) {
                Handler mainThread = new Handler(Looper.getMainLooper());
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }

        /**
         * Holds the activity weakly so a listener left on the view tree does not keep it alive.
         * Subclasses decide what helperChallengeComplete does; here it unregisters the listener.
         */
        private static abstract class OnForegroundLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
            WeakReference<Activity> activityWeakReference;

            public OnForegroundLayoutListener(Activity activity) {
                this.activityWeakReference = new WeakReference<>(activity);
            }

            @Override
            public void onGlobalLayout() {
                Log.i("LAYOUT", "ON LAYOUT *******************************************************");
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    optionallyShowHelperMessage(activity);
                    helperChallengeComplete();
                }
            }

            abstract void helperChallengeComplete();
        }
    }
}
