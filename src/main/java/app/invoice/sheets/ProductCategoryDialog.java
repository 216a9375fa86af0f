/*
 * Adds or edits a product category in a bottom sheet. When a "productCategory" argument is
 * present, the sheet edits that category: it pre-fills the title and active switch and shows the
 * delete row. Otherwise it creates a new one. A non-blank title sends an add or update request
 * with the switch as 1 or 0, and the result goes to CategoryAddCallback. The delete row opens a
 * confirmation wired to CategoryDeleteAction.
 */
package app.invoice.sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import api.model.ProductCategoryWrapper;
import retrofit2.Call;
import app.model2.DialogInfo;
import app.model2.ProductCategory;
import app.network.ObjectResponseCallback;
import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.ui2.ToggleCheckBoxes;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;

public class ProductCategoryDialog extends BottomSheetBase implements View.OnClickListener
{
    public final static int defaultId = 0;
    public TextView submitText;
    public TextView errorText;
    public EditText titleEdit;
    public LinearLayout deleteButton;
    public ToggleCheckBoxes activeSwitch;
    /**
     * Null for a new category. It is set in onViewCreated from the arguments and decides both the
     * endpoint and whether the delete row is visible.
     */
    public ProductCategory category;
    public SubmitListener submitListener;
    public FragmentActivity activity;

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txt_submitCategory:
                // A title made only of spaces counts as empty because it is trimmed first. In that
                // case the error text is shown and no request is made.
                if (!titleEdit.getText().toString().trim().isEmpty())
                {
                    errorText.setVisibility(View.GONE);
                    AppUtils.setLoading(getView(), true);

                    String categoryTitle = app.utils.AppUtils.getTextTrimmed(titleEdit);
                    // A null category sends an add request. Otherwise the update request carries
                    // category.id. In both, the switch is sent as 1 when checked and 0 when not.
                    Call<ApiResponse<ProductCategoryWrapper>> categoryCall = null;
                    if (category == null)
                        categoryCall = ShortTimeoutApiProvider.getApi()
                                .addProductCategory(
                                        categoryTitle,
                                        activeSwitch.enableCheckBox.isChecked() ? 1 : 0);
                    else
                        categoryCall = ShortTimeoutApiProvider.getApi()
                                .updateProductCategory(category.id, categoryTitle,
                                        activeSwitch.enableCheckBox.isChecked() ? 1 : 0);
                    // Loading is shown before the call is queued. The response reaches
                    // CategoryAddCallback through ObjectResponseCallback.
                    categoryCall.enqueue(new ObjectResponseCallback(new CategoryAddCallback(this)));
                } else
                {
                    String hint =
                            AppUtils
                                    .getString(R.string.addProductCategoryTitleToastError);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(hint);
                }
                break;
            case R.id.ll_deleteCategory:
                String title = AppUtils.getString(R.string.deleteProductCategoryDesc);
                // The title is placed into the format string. This branch needs category to be
                // set, and the delete row is only visible in edit mode.
                String description = String.format(title, category.title);
                String negativeButton = AppUtils.getString(R.string.cancelTitle);
                String positiveButton = AppUtils.getString(R.string.delete);

                // Deletion waits for the confirmation dialog, which is given CategoryDeleteAction
                // bound to this sheet.
                DialogHelper.showPartnerDialog(activity,
                        new DialogInfo(description, negativeButton, positiveButton),
                        new CategoryDeleteAction(this));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        titleEdit = view.findViewById(R.id.edt_title);
        submitText = view.findViewById(R.id.txt_submitCategory);
        errorText = view.findViewById(R.id.txt_error);
        deleteButton = view.findViewById(R.id.ll_deleteCategory);

        submitText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        Dialog dialog = getDialog();
        Bundle arguments = getArguments();
        ProductCategory productCategory = null;
        if (arguments != null)
            productCategory = getArguments().getParcelable("productCategory");
        String title;

        if (productCategory != null)
            title = AppUtils.getString(R.string.editProductCategoryBottomSheetTitle);
        else
            title = AppUtils.getString(R.string.addToCategory);
        AppUtils.setupDialogTitle(dialog, view, title);
        // Typing in the title field clears any error message through ListStateCallback.
        AppUtils.setTextChangeListener(titleEdit, new ListStateCallback(this));

        arguments = getArguments();
        if (arguments == null)
            category = null;
        else
            category = getArguments().getParcelable("productCategory");

        // In edit mode the title is pre-filled and the delete row is shown. A new category hides
        // the delete row.
        if (category != null)
            titleEdit.setText(category.title);

        if (category == null)
            deleteButton.setVisibility(View.GONE);
        else
            deleteButton.setVisibility(View.VISIBLE);

        // The switch is built from getView(), so it must be created after the view exists. A new
        // category starts enabled; an edited one takes its published flag.
        activeSwitch = new ToggleCheckBoxes(activity, getView());
        if (category != null)
            activeSwitch.setEnabledState(category.published);
        else
            activeSwitch.setEnabledState(true);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.add_product_category_bottom_sheet, container, false);
        return view;
    }

    public interface SubmitListener
    {
        void onSubmit();
    }
}
