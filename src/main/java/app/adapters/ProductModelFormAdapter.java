/*
 * Abstract base for a list of product-variant forms. Subclasses inflate the row and create each
 * holder's ProductFormBase, while bindModel binds a ProductVariant into it and wires the delete
 * button. Deleting an empty form removes it at once; a filled one first shows a confirm dialog
 * whose ModelDeleteCallback calls the same static deleteItem. validateFields and collectModels
 * read back through attached child views, and refreshLabels renumbers rows and hides the delete
 * button when one row remains. recyclerView is set only in onAttachedToRecyclerView, so these
 * readers need the adapter attached first.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model2.DialogInfo;
import app.model2.ProductVariant;
import app.ui2.AppUtils;
import app.ui2.DialogHelper;
import app.ui2.ProductFormBase;

public abstract class ProductModelFormAdapter extends RecyclerView.Adapter<ProductModelFormAdapter.ModelViewHolder> {
  /**
   * Variants in display order; deleteItem removes from this list by adapter position.
   */
  public ArrayList<ProductVariant> items;
  public final Context context;
  public ModelActionListener listener;

  public RecyclerView recyclerView;

  public void bindModel(ModelViewHolder holder, int position) {
    final ProductVariant model = items.get(position);

    holder.modelView.bindProduct(model);

    holder.deleteButton.setOnClickListener(new View.OnClickListener(){

      @Override
      public final void onClick(View v) {
        // The last remaining form cannot be deleted, so the tap is ignored.
        if(items.size() == 1) {
          return;
        }

        // An empty form is removed without a confirmation dialog.
        if(holder.modelView.isFormEmpty()) {
          deleteItem(ProductModelFormAdapter.this, holder, model);
        }
        else {
          DialogInfo data = new DialogInfo(AppUtils.getString(R.string.didYouDeleteProductModel),
                                                       AppUtils.getString(R.string.cancelTitle),
                                                       AppUtils.getString(R.string.delete));

          // The cast requires the context to be a FragmentActivity.
          DialogHelper.showPartnerDialog((FragmentActivity) context,
                  data,
                  new ModelDeleteCallback(ProductModelFormAdapter.this, holder, model));
        }
      }
    });
  }

  /**
   * Static so the dialog callback can reuse it. It removes at the index from holder.getAdapterPosition(), passes
   * that same index to adapter.h, then posts ReleaseTask on the delete button to run after this
   * handler returns.
   */
  public static void deleteItem(ProductModelFormAdapter adapter, ModelViewHolder holder, ProductVariant model) {
    int position = holder.getAdapterPosition();
    // A holder no longer bound reports NO_POSITION (-1); returning here avoids remove(-1), which
    // would throw IndexOutOfBoundsException.
    if(position == RecyclerView.NO_POSITION) {
      return;
    }

    adapter.items.remove(position);

    adapter.notifyItemRemoved(position);

    holder.deleteButton.post(new ReleaseTask(adapter, holder, model));
  }

  /**
   * position is an index among the currently attached child views, not an adapter position; any
   * exception during the lookup yields null.
   */
  public final ModelViewHolder getViewHolder(int position) {
    ModelViewHolder holder = null;

    try {
      holder = (ModelViewHolder)this.recyclerView.getChildViewHolder(
              this.recyclerView.getChildAt(position));
    }
    catch (Exception E) {
    }

    return holder;
  }

  /**
   * Stops at the first form that fails isValid. In it, the first name field for which b0_2.g
   * returns 0 gets the required-field error and is returned, or null if none matched. Returns null
   * when every form is valid.
   */
  public final EditText validateFields() {
    EditText firstEmpty = null;

    for(int i = 0; i < this.recyclerView.getAdapter().getItemCount(); ++i) {
      ModelViewHolder holder = this.getViewHolder(i);
      ProductFormBase modelView = holder.modelView;
      if(!modelView.isValid()) {
        List<EditText> views = modelView.getModelNameList();
        EditText v;
        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
          v = (EditText)iterator.next();
          if(androidx.appcompat.widget.b0_2.g(v) == 0) {
            v.setError(MyApplication.appContext.getString(R.string.fillRequireFieldsErrorTitle));
            firstEmpty = v;
            break;
          }
        }

        return firstEmpty;
      }
    }

    return null;
  }

  /**
   * Forms left empty are skipped; the result follows child order, so three children with the
   * second empty give two variants.
   */
  public final ArrayList<ProductVariant> collectModels() {
    ArrayList<ProductVariant> units = new ArrayList<>();

    for(int i = 0; i < this.recyclerView.getAdapter().getItemCount(); ++i) {
      ModelViewHolder holder = this.getViewHolder(i);

      ProductFormBase view = holder.modelView;
      if(!view.isFormEmpty()) {
        units.add(holder.modelView.getUnit());
      }
    }

    return units;
  }

  /**
   * Does nothing when items is empty per AppUtils.isNotEmpty; otherwise it runs 20 ms later
   * against whichever children are attached then.
   */
  public final void refreshLabels() {
    if(!AppUtils.isNotEmpty(this.items)) {
      return;
    }

    this.recyclerView.postDelayed(new Runnable() {
        @Override
        public final void run() {

          for(int i = 0; i < recyclerView.getAdapter().getItemCount(); ++i) {
            ModelViewHolder holder = getViewHolder(i);
            if(holder != null) {
              // Labels are one-based: the child at index 0 is formatted with 1.
              String label = String.format(
                      AppUtils.getString(R.string.addProductTitleModelWithColon),
                      Integer.valueOf(i + 1));

              holder.nameText.setText(label);
            }

            ModelViewHolder deleteHolder = getViewHolder(i);
            if(deleteHolder != null) {
              // Only when exactly one item exists is the button INVISIBLE, keeping its space;
              // otherwise every row shows it.
              if(items.size() == 1 && i == 0) {
                deleteHolder.deleteButton.setVisibility(View.INVISIBLE);
              }
              else {
                deleteHolder.deleteButton.setVisibility(View.VISIBLE);
              }
            }
          }
        }
    }, 20L);
  }


  @Override
  public final int getItemCount() {
    return items.size();
  }

  public ProductModelFormAdapter(ArrayList<ProductVariant> items, Context context, ModelActionListener listener) {
    this.listener = listener;
    this.items = items;
    this.context = context;
  }

  /**
   * modelView is not set here; subclass holders must assign it before bindModel uses it.
   */
  public static class ModelViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout parentFrame;
    public ImageView deleteButton;
    public TextView nameText;
    public ProductFormBase modelView;

    public ModelViewHolder(View itemView) {
      super(itemView);
      parentFrame = (FrameLayout)itemView.findViewById(R.id.frm_parent);
      nameText = (TextView)itemView.findViewById(R.id.txt_modelName);
      deleteButton = (ImageView)itemView.findViewById(R.id.img_delete);
    }
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public interface ModelActionListener {
    void onRemoveRequested();
  }
}
