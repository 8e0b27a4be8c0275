package uk.co.solravan.android.weighsoft.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import org.greenrobot.greendao.query.LazyList;

import uk.co.solravan.android.isysuikit.views.FancyToast;
import uk.co.solravan.android.isysuikit.views.TypefaceTextView;
import uk.co.solravan.android.isysuikit.views.dialogs.SingletonDialog;
import uk.co.solravan.android.isysuikit.views.listAdapters.ORMListAdapter;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.Outlet;
import uk.co.solravan.android.isysutils.utilities.StringUtils;
import uk.co.solravan.android.weighsoft.MainActivity;
import uk.co.solravan.android.weighsoft.Weighsoft;
import uk.co.solravan.android.weighsoft.reference.R;

/**
 * Lets the user confirm or change the external disposal site. The constructor looks up the current
 * site and, if given, an earlier adjusted site, recording a warning flag for each one it cannot
 * find. onCreate lists the external sites in a spinner, preselects the chosen site and tracks
 * later picks in selectedDisposalSite; superShow shows a toast for any missing site. Callers read
 * the outcome through wasDisposalSiteAdjusted and getAdjustedDisposalSite, and dismiss closes the
 * lazy list.
 */
public abstract class ConfirmExternalDisposalSiteDialog extends SingletonDialog implements View.OnClickListener {

    private static final String TAG = StringUtils.Max23TagFromClass(ConfirmExternalDisposalSiteDialog.class);

    private boolean showNoDisposalSiteFoundWarning = false;
    private boolean showNoAdjustedDisposalSiteFoundWarning = false;
    private Outlet originalDisposalSite;
    private Outlet selectedDisposalSite;

    private ORMListAdapter<LazyList<Outlet>, Outlet> disposalSiteAdaptor;
    private Spinner disposalSiteListView;

    public ConfirmExternalDisposalSiteDialog(MainActivity mainActivity, long currentDisposalSiteId, Long alreadyAdjustedDisposalSiteId) {
        super(mainActivity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Cases: current site not found, so both fields stay null and the warning is set; no
        // earlier adjustment, so both fields hold the current site; earlier adjustment found, so
        // it becomes the selection; earlier adjustment missing, so the adjusted warning is set and
        // the selection falls back to the current site.
        final Outlet tryToFindDisposalSite = Weighsoft.data(getContext()).findDisposalSiteById(currentDisposalSiteId);
        if (tryToFindDisposalSite == null) {
            showNoDisposalSiteFoundWarning = true;
        } else {
            if (alreadyAdjustedDisposalSiteId == null) {
                originalDisposalSite = tryToFindDisposalSite;
                selectedDisposalSite = tryToFindDisposalSite;
            } else {
                final Outlet tryToFindAlreadyAdjustedDisposalSite = Weighsoft.data(getContext()).findDisposalSiteById(alreadyAdjustedDisposalSiteId);
                if (tryToFindAlreadyAdjustedDisposalSite != null) {
                    selectedDisposalSite = tryToFindAlreadyAdjustedDisposalSite;
                } else {
                    showNoAdjustedDisposalSiteFoundWarning = true;
                    selectedDisposalSite = tryToFindDisposalSite;
                }
                originalDisposalSite = tryToFindDisposalSite;
            }
        }
    }

    @SuppressWarnings("unused")
    public boolean wasDisposalSiteAdjusted() {
        return originalDisposalSite == null ||
                selectedDisposalSite != null && !originalDisposalSite.getOutletId().equals(selectedDisposalSite.getOutletId());
    }

    @SuppressWarnings("unused")
    public Outlet getAdjustedDisposalSite() {
        return selectedDisposalSite;
    }

    private TextView yes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_disposal_site);
        disposalSiteAdaptor = new ORMListAdapter<LazyList<Outlet>, Outlet>(getContext(), Weighsoft.data(getContext()).lazyQueryExternalDisposalSites()) {
            @Override
            public View newView(Context context, Outlet item, ViewGroup parent) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                return inflater.inflate(uk.co.solravan.android.isysuikit.R.layout.spinner_row_on_line, parent, false);
            }

            @Override
            public void bindView(View view, Context context, Outlet item) {
                TypefaceTextView label = (TypefaceTextView) view.findViewById(R.id.spinnerText);
                label.setText(item.getName());
            }
        };

        disposalSiteListView = ((Spinner) findViewById(R.id.disposal_site));
        disposalSiteListView.setAdapter(disposalSiteAdaptor);
        try {
            int i;
            // After the loop i is the index of the matching site; with no match it ends at the
            // last index, so ids [3, 5, 9] select index 1 for 5 but index 2 for 4, and an empty
            // list leaves -1.
            if (selectedDisposalSite != null) {
                i = -1;
                for (Outlet disposalSite : disposalSiteAdaptor.getList()) {
                    i++;
                    if (disposalSite.getOutletId().equals(selectedDisposalSite.getOutletId())) {
                        break;
                    }
                }
                disposalSiteListView.setSelection(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showNoDisposalSiteFoundWarning = true;
        }

        // The listener uses yes, which is assigned a few lines below, and re-enables it on any
        // selection, even after the warning greyed it out.
        disposalSiteListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDisposalSite = ConfirmExternalDisposalSiteDialog.this.disposalSiteAdaptor.getItem(position);
                yes.setAlpha(1.0f);
                yes.setEnabled(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        TextView no = (TextView) findViewById(R.id.btn_no);
        yes = (TextView) findViewById(R.id.btn_yes);
        // Only a missing original site greys out yes; a missing adjusted site still allows
        // confirmation, using the current site.
        if (showNoDisposalSiteFoundWarning) {
            yes.setAlpha(0.2f);
            yes.setEnabled(false);
        }

        no.setOnClickListener(this);
        yes.setOnClickListener(this);
    }

    @Override
    protected void superShow() {
        super.superShow();
        if (showNoDisposalSiteFoundWarning) {
            if(showNoAdjustedDisposalSiteFoundWarning){
                FancyToast.go(baseActivity, "Unable to find original disposal site or adjusted disposal site!", disposalSiteListView);
            }else {
                FancyToast.go(baseActivity, "Unable to find original disposal site!", disposalSiteListView);
            }
        } else if (showNoAdjustedDisposalSiteFoundWarning) {
            FancyToast.go(baseActivity, "Unable to find adjusted disposal site!", disposalSiteListView);
        }
    }

    @Override
    public void dismiss() {
        disposalSiteAdaptor.getList().close();
        super.dismiss();
    }

}
