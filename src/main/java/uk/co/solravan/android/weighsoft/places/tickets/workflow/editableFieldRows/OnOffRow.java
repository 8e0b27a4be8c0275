/*
 * A two-state toggle row in a skip-ticket workflow that keeps its state in one Boolean field of
 * SkipTicket, chosen by name. The Builder takes the field name and the two labels. build()
 * resolves the name to a declared field by reflection and makes it accessible, and restore and
 * apply then read and write that field on the ticket passed in. Clicking the button flips the
 * state only while the row is editable and refreshes the text and tick image. The row reports
 * itself valid for every status change.
 */
package uk.co.solravan.android.weighsoft.places.tickets.workflow.editableFieldRows;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.javatuples.Pair;

import uk.co.solravan.android.isysuikit.views.workflowElements.EditableFieldRow;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipJobWorkPhase;
import uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye.SkipTicket;
import uk.co.solravan.android.weighsoft.reference.R;

public class OnOffRow
    extends EditableFieldRow<SkipJobWorkPhase, SkipTicket>
{
    private RelativeLayout topLayout;
    private ImageView button;
    private TextView textView;
    /**
     * The on-screen state, which applyFieldDataToTicket writes to the mapped field.
     */
    private boolean checked;
    private String checkedText;
    private String uncheckedText;
    /**
     * Null until Builder.build() resolves fieldMappingName, so restore and apply rely on the row
     * having been built through the Builder.
     */
    private Field fieldMapping;
    private String fieldMappingName;

////////////////////////////////////////////////////////////////////////////////////
//  Row creation and initialisation
////////////////////////////////////////////////////////////////////////////////////
    private OnOffRow(Context context)
    {
        super(context);
        initialize();
    }

    @Override
    protected RelativeLayout getContainerLayout()
    {
        return topLayout;
    }

    private void initialize()
    {
        inflate(getContext(), R.layout.tablerow_skip_ticket_button_and_text, this);

        topLayout = ((RelativeLayout) this.findViewById(R.id.topLayout));

        button = (ImageView) this.findViewById(R.id.addButton);

        textView = (TextView) this.findViewById(R.id.textView11);

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicks are ignored while the supertype reports the row as not editable.
                if (! isCurrentlyEditable()) return;
                checked = ! checked;
                setImageAndText();
            }
        });
    }

    /**
     * Keeps the label and the tick image in step with checked; for example, checked true shows
     * checkedText and the ticked circle.
     */
    private void setImageAndText()
    {
        if (checked)
        {
            textView.setText(checkedText);
            button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.circle_ticked);
        }
        else
        {
            textView.setText(uncheckedText);
            button.setImageResource(uk.co.solravan.android.isysuikit.R.drawable.circle_unticked);
        }
    }







////////////////////////////////////////////////////////////////////////////////////
//  -------- Overrides of row supertype functions -----------------------------------
////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected Pair<Boolean, String> isRowValidForAdvancingStatus(SkipJobWorkPhase newStatus)
    {
        // On off row can never stop a status progression
        return new Pair<Boolean, String>(true, null);
    }

    @Override
    protected void restoreFieldDataFromTicket(SkipTicket transientTicket)
    {
        Boolean storedValue;

        try
        {
            // The mapped field must hold a Boolean or a boolean. Field.get boxes a primitive
            // value, and a field of any other type makes the cast throw ClassCastException.
            storedValue = (Boolean) fieldMapping.get(transientTicket);
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
            throw new RuntimeException("On Off Row: Unable to read field \"" + fieldMappingName + "\" in SkipTicket!");
        }

        if (storedValue != null)
        {
            checked = storedValue;
        }
        // A null stored value leaves the current on-screen value unchanged.

        setImageAndText();
    }

    @Override
    protected SkipTicket applyFieldDataToTicket(SkipTicket transientTicket)
    {
        try
        {
            // checked is boxed; Field.set unboxes it for a primitive boolean field and throws
            // IllegalArgumentException for a field of an incompatible type.
            fieldMapping.set(transientTicket, checked);
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
            throw new RuntimeException("On Off Row: Unable to set field \"" + fieldMappingName +
                "\" to " + checked + " in SkipTicket!");
        }

        return transientTicket;
    }

    @Override
    protected void clearFieldData()
    {
        // Resets the state only; the text and image change at the next restore or click.
        checked = false;
    }

    @Override
    protected void unlock()
    {
        // Need to do nothing
    }

    @Override
    protected void lock()
    {
        // Need to do nothing
    }

    /**
     * isRowValidForAdvancingStatus reports every status as valid, so the supertype has no failure
     * to report through this method.
     */
    @Override
    public void notifyUserInvalid(Activity activity, String message)
    {
        // On Off rows cannot be invalid, so this is not going to be called, but is a requirement
        // from the supertype!  Do nothing.
    }

    public static class Builder
        extends EditableFieldRow.Builder<SkipJobWorkPhase, SkipTicket, OnOffRow, Builder>
    {
        public Builder(Context context)
        {
            super(context);
        }

        /**
         * Each with-method writes into the row being built and returns the builder, so calls can
         * be chained before build().
         */
        public Builder withUncheckedText(String text)
        {
            obj.uncheckedText = text;
            return thisObj;
        }

        public Builder withCheckedText(String text)
        {
            obj.checkedText = text;
            return thisObj;
        }

        /**
         * The name must match a field declared directly on SkipTicket, because build() resolves it
         * with getDeclaredField, which does not search superclasses.
         */
        public Builder withFieldMapping(String mapping)
        {
            obj.fieldMappingName = mapping;
            return thisObj;
        }

        @Override
        protected OnOffRow createObj(Context context)
        {
            return new OnOffRow(context);
        }

        @Override
        protected Builder getThis()
        {
            return this;
        }

        @Override
        public OnOffRow build()
        {
            // Fails fast if no field name was given; otherwise restore and apply would dereference
            // a null fieldMapping.
            if (obj.fieldMappingName == null)
            {
                throw new RuntimeException(
                    "THE FIELD MAPPING WAS NOT SET FOR THIS ON-OFF ROW!  (set it with \"withFieldMapping()\"");
            }
            try
            {
                // setAccessible lets the row read and write the field even when it is private. For
                // example, a name that SkipTicket does not declare raises NoSuchFieldException,
                // which is rethrown as a RuntimeException.
                obj.fieldMapping = SkipTicket.class.getDeclaredField(obj.fieldMappingName);
                obj.fieldMapping.setAccessible(true);
            }
            catch (NoSuchFieldException e)
            {
                e.printStackTrace();
                throw new RuntimeException("On Off Row: Unable to find field \"" + obj.fieldMappingName +
                    "\" in SkipTicket!");
            }
            // The supertype's build runs only after the field has been resolved successfully.
            return super.build();
        }
    }

}
