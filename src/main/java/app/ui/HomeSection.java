/*
 * Draws one line chart from the fragment's arguments. "type" 2 reads the "sale" list and 1 reads
 * "profit", each with its own title, icon and colors; any other type or a missing list leaves the
 * chart empty. Each item becomes a point at x = its index, and its title goes into xValues.
 * LabelValueFormatter and ChartMarkerView both look labels up in xValues by that index. The line
 * is animated in from left to right over 500 ms.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

import app.model2.KeyValue;
import app.ui2.AppUtils;

public class HomeSection extends Fragment {
    public LineChart chart;
    public ImageView statusIcon;
    public TextView titleView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chart_accounting, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        chart = view.findViewById(R.id.lineChart);
        statusIcon = view.findViewById(R.id.img_chart_status);
        titleView = view.findViewById(R.id.txt_chart_title);

        // Without arguments only the view lookups happen.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("type");

            ArrayList data = null;
            if (type == 2 && data == null) {
                data = (ArrayList) bundle.getSerializable("sale");
                titleView.setText(R.string.sale);
                statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_profit_circule));
            } else if (type == 1 && data == null) {
                data = (ArrayList) bundle.getSerializable("profit");
                titleView.setText(R.string.profit);
                statusIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_buy_circule));
            }

            // Reached with null for an unknown type or a missing key, leaving the chart without
            // data.
            if (data != null) {
                // Only the left axis shows values.
                chart.getAxisRight().setEnabled(false);

                ArrayList entries = new ArrayList();
                ArrayList xValues = new ArrayList();
                List<KeyValue> chartData = data;
                entries.clear();
                xValues.clear();
                // Example: items ("A", 120) and ("B", 80) give points (0,120) and (1,80) and
                // labels ["A","B"], so x doubles as the label index.
                for (int i = 0; i < chartData.size(); i++) {
                    entries.add(new Entry(i, chartData.get(i).getValue()));
                    xValues.add(chartData.get(i).getTitle());
                }


                // The label is empty because the legend is disabled below.
                LineDataSet dataSet = new LineDataSet(entries, "");
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);


                dataSet.setLineWidth(3f);
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                // Types 2 and 1 use the same two colors, swapped between line and circle.
                if (type == 2) {
                    dataSet.setColor(Color.parseColor("#1F2F98"));
                    dataSet.setCircleColor(Color.parseColor("#0066FF"));
                } else if (type == 1) {
                    dataSet.setColor(Color.parseColor("#0066FF"));
                    dataSet.setCircleColor(Color.parseColor("#1F2F98"));
                }

                dataSet.setDrawValues(false);
                dataSet.setDrawCircles(false);
                chart.getDescription().setText("");
                chart.getLegend().setEnabled(false);
                // Extra margins in dp on the right, left and bottom of the plot area.
                chart.setExtraRightOffset(35);
                chart.setExtraLeftOffset(5);
                chart.setExtraBottomOffset(25);
                ViewParent parent = chart.getParent();
                // Passing false lets the parent keep intercepting touches, so an enclosing scroll
                // container can still scroll.
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(false);

                // Animate the line in along the x axis
                com.github.mikephil.charting.animation.ChartAnimator animator = chart.getAnimator();
                TimeInterpolator interpolator = com.github.mikephil.charting.animation.Easing.Linear;
                // Drives the animator's phaseX from 0 to 1, which controls how much of the x range
                // is drawn. Each frame posts a redraw. setData below runs in this same pass,
                // before the first frame.
                ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(animator, "phaseX", 0.0F, 1.0F);
                phaseAnimator.setInterpolator(interpolator);
                phaseAnimator.setDuration(500);
                phaseAnimator.addUpdateListener(animation -> chart.postInvalidate());
                phaseAnimator.start();
                com.github.mikephil.charting.data.LineData dataS = new com.github.mikephil.charting.data.LineData(dataSets);
                chart.setData(dataS);

                XAxis xAxis = chart.getXAxis();
                com.github.mikephil.charting.components.AxisBase leftAxios = chart.getAxisLeft();

                leftAxios.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(MyApplication.appContext, R.font.dana_fa_num_medium));

                // Rotates the bottom labels to 330 degrees, a 30-degree tilt.
                xAxis.setLabelRotationAngle(330.0f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(MyApplication.appContext, R.font.dana_fa_num_medium));

                // Whole-number steps keep ticks on point indices; the formatter truncates each
                // value to an int index, so fractional steps would repeat labels.
                xAxis.setGranularity(1);
                xAxis.setGranularityEnabled(true);
                xAxis.setTextColor(Color.parseColor("#999999"));
                leftAxios.setTextColor(Color.parseColor("#999999"));

                xAxis.setValueFormatter(new LabelValueFormatter(xValues));

                ChartMarkerView mv = new ChartMarkerView(getActivity(), xValues);
                chart.setMarkerView(mv);
            }
        }
    }



    @SuppressLint("ViewConstructor")
    public final class ChartMarkerView extends com.github.mikephil.charting.components.MarkerView {
        public TextView valueView;
        public ArrayList<String> descriptionValuesList;

        public ChartMarkerView(Context context, ArrayList descriptionValuesList) {
            super(context, R.layout.chart_marker_view);
            this.descriptionValuesList = descriptionValuesList;

            this.valueView = (TextView) findViewById(R.id.tvContent);
        }

        @Override
        public final void refreshContent(Entry e, Highlight highlight) {
            // x is the point's index, so it picks that point's label. Example: point (1, 80.7)
            // shows formatNumber(80), a line break, then label 1.
            String description = this.descriptionValuesList.get((int) e.getX());
            this.valueView.setText(AppUtils.formatNumber((int) e.getY()) + "\n" + description);

            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Moves the marker left by half its width and up by its full height, so it sits
            // centered above the touched point.
            return new MPPointF(-(getWidth() / 2), -(getHeight()));
        }
    }
}
