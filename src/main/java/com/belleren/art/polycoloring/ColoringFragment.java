/*
 * Runs the coloring screen. onCreateView loads the picture from BitmapHolder, stacks a drawing
 * view under an image of that picture inside one layout, and wires the buttons, color lists and
 * size slider to this fragment or to small listener classes. Those listeners and the fragment
 * share state through fields, many of them static, such as selectedColor, canvas and the layout
 * references, so each onCreateView replaces what earlier screens stored there. Brush buttons
 * switch the drawing view's texture flags and eraser mode, and the slider sets stroke widths. The
 * apply button snapshots the stacked layout and hands it to SaveBitmapTask.
 */
package com.belleren.art.polycoloring;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.belleren.art.polycoloring.adapter.ColorSelectAdapter;
import com.belleren.art.polycoloring.adapter.MagicColorAdapter;
import com.belleren.art.polycoloring.view.GlowDrawingView;
import com.belleren.art.polycoloring.view.ZoomView;
import com.vicart.polycoloring.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.lucasr.twowayview.TwoWayView;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as its own click, item-click and slider listener; onClick picks its action by the clicked
 * view's id.
 */
@SuppressLint("NewApi")
public class ColoringFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, DiscreteSeekBar.OnProgressChangeListener {
	private AmbilWarnaDialog colorPicker;
	public static ZoomView zoomView;
	public static ImageView overlayImage;
	Bitmap sourceBitmap;
	Bitmap resultBitmap;
	/**
	 * Static so the listener classes can reach the drawing view as ColoringFragment.canvas; every
	 * onCreateView replaces it.
	 */
	public static GlowDrawingView canvas;
	public static DiscreteSeekBar sizeSeekBar;
	/**
	 * Shared current color; the listeners write it through an instance reference, which still sets
	 * this one static field. It stays blue until a shade or picker color is chosen.
	 */
	public static int selectedColor = Color.BLUE;
	/**
	 * Eighteen rows of ten hex shades each. The category list supplies the row index and the shade
	 * list supplies the column, so both lists must stay within these bounds.
	 */
	final String colorPalettes[][] = {
		{"#ffebee","#ffcdd2","#ef9a9a","#e57373","#ef5350","#f44336","#e53935","#d32f2f","#c62828","#b71c1c"},
		{"#fce4ec","#f8bbd0","#f48fb1","#f06292","#ec407a","#e91e63","#d81b60","#c2185b","#ad1457","#880e4f"},
		{"#f3e5f5","#e1bee7","#ce93d8","#ba68c8","#ab47bc","#9c27b0","#8e24aa","#7b1fa2","#6a1b9a","#4a148c"},
		{"#ede7f6","#d1c4e9","#b39ddb","#9575cd","#7e57c2","#673ab7","#5e35b1","#512da8","#4527a0","#311b92"},
		{"#e8eaf6","#c5cae9","#9fa8da","#7986cb","#5c6bc0","#3f51b5","#3949ab","#303f9f","#283593","#1a237e"},
		{"#e3f2fd","#bbdefb","#90caf9","#64b5f6","#42a5f5","#2196f3","#1e88e5","#1976d2","#1565c0","#0d47a1"},
		{"#e1f5fe","#b3e5fc","#81d4fa","#4fc3f7","#29b6f6","#03a9f4","#039be5","#0288d1","#0277bd","#01579b"},
		{"#e0f7fa","#b2ebf2","#80deea","#4dd0e1","#26c6da","#00bcd4","#00acc1","#0097a7","#00838f","#006064"},
		{"#e0f2f1","#b2dfdb","#80cbc4","#4db6ac","#26a69a","#009688","#00897b","#00796b","#00695c","#004d40"},
		{"#e8f5e9","#c8e6c9","#a5d6a7","#81c784","#66bb6a","#4caf50","#43a047","#388e3c","#2e7d32","#1b5e20"},
		{"#f1f8e9","#dcedc8","#c5e1a5","#aed581","#9ccc65","#8bc34a","#7cb342","#689f38","#558b2f","#33691e"},
		{"#f9fbe7","#f0f4c3","#e6ee9c","#dce775","#d4e157","#cddc39","#c0ca33","#afb42b","#9e9d24","#827717"},
		{"#fffde7","#fff9c4","#fff59d","#fff176","#ffee58","#ffeb3b","#fdd835","#fbc02d","#f9a825","#f57f17"},
		{"#fff8e1","#ffecb3","#ffe082","#ffd54f","#ffca28","#ffc107","#ffb300","#ffa000","#ff8f00","#ff6f00"},
		{"#fff3e0","#ffe0b2","#ffcc80","#ffb74d","#ffa726","#ff9800","#fb8c00","#f57c00","#ef6c00","#e65100"},
		{"#fbe9e7","#ffccbc","#ffab91","#ff8a65","#ff7043","#ff5722","#f4511e","#e64a19","#d84315","#bf360c"},
		{"#efebe9","#d7ccc8","#bcaaa4","#a1887f","#8d6e63","#795548","#6d4c41","#5d4037","#4e342e","#3e2723"},
		{"#eceff1","#cfd8dc","#b0bec5","#90a4ae","#78909c","#607d8b","#546e7a","#455a64","#37474f","#263238"},
    };
	public static RelativeLayout listLayout;
	public static RelativeLayout okLayout;
	public static RelativeLayout redoLayout;
	public static RelativeLayout undoLayout;
	public static RelativeLayout eraseLayout;
	public static RelativeLayout drawLayout;
	private RelativeLayout pencilLayout;
	private RelativeLayout pencilLayout1;
	private RelativeLayout pencilLayout2;
	private RelativeLayout pencilLayout3;
	public static RelativeLayout backLayout;
	public static RelativeLayout applyLayout;
	private RelativeLayout upperLayout;
	private RelativeLayout paletteLayout;
	private RelativeLayout doneLayout;
	public static RelativeLayout zoomContainer;
	/**
	 * Built in onCreateView and read by onItemClick for its colors; the category strip itself is
	 * given a separate adapter instance.
	 */
	public static MagicColorAdapter categoryAdapter;
	/**
	 * Replaced whenever a category is tapped; ShadeClickListener marks the selected shade through
	 * it.
	 */
	com.belleren.art.polycoloring.adapter.ColorSelectAdapter shadeAdapter;
	TwoWayView shadeList;
	/**
	 * Starting color of the free-form picker dialog.
	 */
	private int pickerColor = Color.BLUE;
	/**
	 * Slider mapping: the maximum position is (seekMax - seekMin) / seekStep, here (100 - 10) / 1
	 * = 90.
	 */
	int seekStep = 1;
	int seekMax = 100;
	int seekMin = 10;
	// Holds the drawing view and the outline image; its drawing cache is saved as the result
	RelativeLayout snapshotLayout;
	RelativeLayout rootLayout;
	/**
	 * Components of the last color picked through onItemClick, each 0 to 255; they stay white
	 * until then.
	 */
	public int red = 255;
	public int green = 255;
	public int blue = 255;
	View rootView;
	/**
	 * Row of colorPalettes currently shown in the shade list; it is 0 until a category is tapped.
	 */
	int selectedCategory = 0;

	/**
	 * Takes red, green and blue as elements 0, 1 and 2 of the array that parseHexColor returns for
	 * the tapped entry of categoryAdapter.colors. It keeps them in the public fields and sends the
	 * combined color to the drawing view, parsing the same string once per component.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		red = MagicColorAdapter.parseHexColor(categoryAdapter.colors[position])[0];
		green = MagicColorAdapter.parseHexColor(categoryAdapter.colors[position])[1];
		blue = MagicColorAdapter.parseHexColor(categoryAdapter.colors[position])[2];
		canvas.setcolor(Color.rgb(red, green, blue));
	}

	/**
	 * Mirrors canvas.eraserMode as 0 or 1 so the erase button can toggle it; every brush button
	 * and the draw button reset both to off.
	 */
	private int eraseMode = 0;



	/**
	 * Asks the system media scanner to index the file at path so that a saved picture shows up in
	 * gallery apps. No completion callback is registered.
	 */
	void scanFile(String path) {

		MediaScannerConnection.scanFile(getActivity(), new String[] { path },
				null, null);

	}

	/**
	 * Not cancelable, so back or an outside tap cannot dismiss it. Only Yes, which leaves through
	 * the activity's back handling, or No, which closes the dialog, ends it.
	 */
	private void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("Do you want to Exit?");
		builder.setCancelable(false);

		builder.setPositiveButton("Yes", new ColoringExitListener(this));
		builder.setNegativeButton("No", new ColoringCancelListener(this));
		builder.create().show();
	}

	/**
	 * Hides the OK button, the outline image, the drawing view and the upper toolbar with GONE, so
	 * they also give up their layout space.
	 */
	public void hideControls() {
		okLayout.setVisibility(View.GONE);
		overlayImage.setVisibility(View.GONE);
		canvas.setVisibility(View.GONE);
		upperLayout.setVisibility(View.GONE);

	}

	@Override
	public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
	}

	/**
	 * Only the size slider acts. The eraser width is set from the raw value before the clamp, so
	 * it can go below 10. The brush gets value / 10 after values below 10 are raised to 10. For
	 * example, value 5 gives eraser 5 and brush 1, value 47 gives eraser 47 and brush 4 by integer
	 * division, and value 90 gives brush 9.
	 */
	@Override
	public void onProgressChanged(DiscreteSeekBar seekBar, int value,
			boolean fromUser) {
		if(seekBar.getId()==R.id.seekSize)
		{
			canvas.eraserPaint.setStrokeWidth(value);
			if (value <= 10)
				value = 10;
			canvas.setStroke(value / 10);
		}
	}

	@Override
	public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
	}



	/**
	 * Dispatches on the clicked view's id. Ids without a case, including the snapshot layout's,
	 * which is also registered here, do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.backLayout:
				showExitDialog();
				break;
			case R.id.redoLayout:
				canvas.redo();
				canvas.invalidate();
				break;

			case R.id.okLayout:
				hideControls();
				break;

			case R.id.applyLayout:

				// Discards any earlier cache so the capture shows the current strokes, then
				// renders the canvas and outline layers together at high quality.
				snapshotLayout.destroyDrawingCache();
				snapshotLayout.setDrawingCacheEnabled(true);
				snapshotLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
				// Copied into a mutable ARGB_8888 bitmap before caching is switched off, because
				// switching it off destroys the view's cache.
				resultBitmap = snapshotLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
				snapshotLayout.setDrawingCacheEnabled(false);

				// The task shows a progress dialog as soon as it is constructed, so it is built
				// here on the UI thread; it also makes its own copy of the bitmap.
				new SaveBitmapTask(this,resultBitmap,true).execute();
				break;
		// Opens the free-form color picker; its result arrives in ColorPickListener.
		case R.id.palette:
				colorPicker.show();
				canvas.invalidate();
				break;
		// Hides the toolbar, undo, redo, erase and the slider with INVISIBLE, which keeps their
		// layout space; a brush or draw button shows them again.
		case R.id.done:
			upperLayout.setVisibility(View.INVISIBLE);
			undoLayout.setVisibility(View.INVISIBLE);
			redoLayout.setVisibility(View.INVISIBLE);
			eraseLayout.setVisibility(View.INVISIBLE);
			sizeSeekBar.setVisibility(View.INVISIBLE);
			canvas.invalidate();
			break;
		case R.id.undoLayout:
			canvas.undo();
			canvas.invalidate();
			break;
		// Reveals the drawing and outline layers and recolors the slider to mark eraser sizing,
		// then flips eraseMode and canvas.eraserMode together.
		case R.id.eraseLayout:
			sizeSeekBar.setThumbColor(Color.parseColor("#ffcc0000"), Color.parseColor("#ffcc0000"));
			sizeSeekBar.setScrubberColor(Color.parseColor("#ffcc0000"));
			sizeSeekBar.invalidate();
			applyLayout.setVisibility(View.VISIBLE);
			overlayImage.setVisibility(View.VISIBLE);
			canvas.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			// Toggles the eraser on and off
			if (eraseMode == 0) {
				eraseLayout.setBackgroundColor(Color.parseColor("#248fb5"));
				eraseMode = 1;
				canvas.eraserMode = true;
			} else {
				// Color.alpha(0) evaluates to 0, a fully transparent background, which clears the
				// highlight.
				eraseLayout.setBackgroundColor(Color.alpha(0));
				eraseMode = 0;
				canvas.eraserMode = false;
			}break;
		// The four pencil buttons and the draw button share the same setup. They show the tools,
		// give the slider its drawing color and switch the eraser off. Each pencil then sets
		// exactly one texture flag true: pencilLayout sets useDefaultTexture, pencilLayout1
		// useTexture1, pencilLayout2 useTexture2 and pencilLayout3 useTexture3.
		case R.id.pencilLayout2:
			upperLayout.setVisibility(View.VISIBLE);
			undoLayout.setVisibility(View.VISIBLE);
			redoLayout.setVisibility(View.VISIBLE);
			eraseLayout.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			sizeSeekBar.setThumbColor(Color.parseColor("#ff669900"), Color.parseColor("#ff669900"));
			sizeSeekBar.setScrubberColor(Color.parseColor("#ff669900"));
			sizeSeekBar.invalidate();
			applyLayout.setVisibility(View.VISIBLE);
			overlayImage.setVisibility(View.VISIBLE);
			canvas.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			canvas.eraserMode = false;
			eraseMode = 0;
			eraseLayout.setBackgroundColor(Color.alpha(0));
			canvas.useDefaultTexture = false;
			canvas.useTexture1 = false;
			canvas.useTexture2 = true;
			canvas.useTexture3 = false;
			break;
		case R.id.pencilLayout3:
			upperLayout.setVisibility(View.VISIBLE);
			undoLayout.setVisibility(View.VISIBLE);
			redoLayout.setVisibility(View.VISIBLE);
			eraseLayout.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			sizeSeekBar.setThumbColor(Color.parseColor("#ff669900"), Color.parseColor("#ff669900"));
			sizeSeekBar.setScrubberColor(Color.parseColor("#ff669900"));
			sizeSeekBar.invalidate();
			applyLayout.setVisibility(View.VISIBLE);
			overlayImage.setVisibility(View.VISIBLE);
			canvas.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			canvas.eraserMode = false;
			eraseMode = 0;
			eraseLayout.setBackgroundColor(Color.alpha(0));
			canvas.useDefaultTexture = false;
			canvas.useTexture1 = false;
			canvas.useTexture2 = false;
			canvas.useTexture3 = true;
			break;
		case R.id.pencilLayout:
			upperLayout.setVisibility(View.VISIBLE);
			undoLayout.setVisibility(View.VISIBLE);
			redoLayout.setVisibility(View.VISIBLE);
			eraseLayout.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			sizeSeekBar.setThumbColor(Color.parseColor("#ff669900"), Color.parseColor("#ff669900"));
			sizeSeekBar.setScrubberColor(Color.parseColor("#ff669900"));
			sizeSeekBar.invalidate();
			applyLayout.setVisibility(View.VISIBLE);
			overlayImage.setVisibility(View.VISIBLE);
			canvas.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			canvas.eraserMode = false;
			eraseMode = 0;
			eraseLayout.setBackgroundColor(Color.alpha(0));
			canvas.useDefaultTexture = true;
			canvas.useTexture1 = false;
			canvas.useTexture2 = false;
			canvas.useTexture3 = false;
			break;
		case R.id.pencilLayout1:
			upperLayout.setVisibility(View.VISIBLE);
			undoLayout.setVisibility(View.VISIBLE);
			redoLayout.setVisibility(View.VISIBLE);
			eraseLayout.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			sizeSeekBar.setThumbColor(Color.parseColor("#ff669900"), Color.parseColor("#ff669900"));
			sizeSeekBar.setScrubberColor(Color.parseColor("#ff669900"));
			sizeSeekBar.invalidate();
			applyLayout.setVisibility(View.VISIBLE);
			overlayImage.setVisibility(View.VISIBLE);
			canvas.setVisibility(View.VISIBLE);
			sizeSeekBar.setVisibility(View.VISIBLE);
			canvas.eraserMode = false;
			eraseMode = 0;
			eraseLayout.setBackgroundColor(Color.alpha(0));
			canvas.useDefaultTexture = false;
			canvas.useTexture1 = true;
			canvas.useTexture2 = false;
			canvas.useTexture3 = false;
			break;
			// Unlike the pencil buttons, the draw button leaves all four texture flags false.
			case R.id.drawLayout:
				sizeSeekBar.setThumbColor(Color.parseColor("#ff669900"), Color.parseColor("#ff669900"));
				sizeSeekBar.setScrubberColor(Color.parseColor("#ff669900"));
				sizeSeekBar.invalidate();
				upperLayout.setVisibility(View.VISIBLE);
				applyLayout.setVisibility(View.VISIBLE);
				overlayImage.setVisibility(View.VISIBLE);
				canvas.setVisibility(View.VISIBLE);
				sizeSeekBar.setVisibility(View.VISIBLE);
				canvas.eraserMode = false;
				eraseMode = 0;
				eraseLayout.setBackgroundColor(Color.alpha(0));
				canvas.useDefaultTexture = false;
				canvas.useTexture1 = false;
				canvas.useTexture2 = false;
				canvas.useTexture3 = false;
				undoLayout.setVisibility(View.VISIBLE);
				redoLayout.setVisibility(View.VISIBLE);
				eraseLayout.setVisibility(View.VISIBLE);
				sizeSeekBar.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the whole screen and must finish before any handler fires, since the handlers use the
	 * views it assigns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		@SuppressWarnings("unused")
		int Screenwidth = size.x;
		@SuppressWarnings("unused")
		int Screenheight = size.y;
		rootView = inflater.inflate(R.layout.magic_frag_sparkle, container,
				false);
		// Applies to the whole host activity, not only to this fragment.
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// BitmapHolder must already hold the picture, because its size sets the size of the
		// drawing layers below.
		Log.e("m in sprkl...", "btmp" + BitmapHolder.getBitmap().getHeight());
		Log.e("m in sprkl...", "btmp" + BitmapHolder.getBitmap().getWidth());
		sourceBitmap = BitmapHolder.getBitmap();
		rootLayout = (RelativeLayout) rootView.findViewById(R.id.parent);
		zoomContainer = (RelativeLayout) rootView
				.findViewById(R.id.zoom_container);
		zoomView = (ZoomView) rootView.findViewById(R.id.zoomView);
		undoLayout = (RelativeLayout) rootView.findViewById(R.id.undoLayout);
		redoLayout = (RelativeLayout) rootView.findViewById(R.id.redoLayout);
		listLayout = (RelativeLayout) rootView.findViewById(R.id.listLayout);
		eraseLayout = (RelativeLayout) rootView.findViewById(R.id.eraseLayout);
		drawLayout = (RelativeLayout) rootView.findViewById(R.id.drawLayout);
		pencilLayout = (RelativeLayout) rootView.findViewById(R.id.pencilLayout);
		pencilLayout1 = (RelativeLayout) rootView.findViewById(R.id.pencilLayout1);
		pencilLayout2 = (RelativeLayout) rootView.findViewById(R.id.pencilLayout2);
		pencilLayout3 = (RelativeLayout) rootView.findViewById(R.id.pencilLayout3);
		backLayout = (RelativeLayout) rootView.findViewById(R.id.backLayout);
		applyLayout = (RelativeLayout) rootView.findViewById(R.id.applyLayout);
		okLayout = (RelativeLayout) rootView.findViewById(R.id.okLayout);
		categoryAdapter = new MagicColorAdapter(rootView.getContext());
		upperLayout = (RelativeLayout) rootView.findViewById(R.id.uperView);
		paletteLayout = (RelativeLayout) rootView.findViewById(R.id.palette);
		doneLayout = (RelativeLayout) rootView.findViewById(R.id.done);
		// The drawing view and the outline image are created in code, not taken from the layout;
		// both go into snapshotLayout, which the apply button captures.
		canvas = new GlowDrawingView(rootView.getContext(), null);
		overlayImage = new ImageView(rootView.getContext());
		snapshotLayout = new RelativeLayout(rootView.getContext());
		LayoutParams rlpcanvas = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rlpcanvas.addRule(RelativeLayout.CENTER_IN_PARENT);
		snapshotLayout.setLayoutParams(rlpcanvas);
		// snapshotLayout is first centered with wrap-content params and later given the picture's
		// size. One LayoutParams object is shared by canvas, overlayImage and snapshotLayout, so a
		// change to it affects all three.
		zoomContainer.addView(snapshotLayout);
		LayoutParams rlpOverlayImage = new LayoutParams(
				sourceBitmap.getWidth(), sourceBitmap.getHeight());
		rlpOverlayImage.addRule(RelativeLayout.CENTER_IN_PARENT);
		canvas.setLayoutParams(rlpOverlayImage);
		overlayImage.setLayoutParams(rlpOverlayImage);
		snapshotLayout.setLayoutParams(rlpOverlayImage);
		overlayImage.setImageBitmap(sourceBitmap);
		// The adding order sets the stacking: the canvas goes in first and the outline image
		// second, so the outline draws over the strokes.
		snapshotLayout.addView(canvas);
		snapshotLayout.addView(overlayImage);
		// Undo, redo and erase start hidden until a brush or draw button is tapped.
		undoLayout.setVisibility(View.INVISIBLE);
		redoLayout.setVisibility(View.INVISIBLE);
		eraseLayout.setVisibility(View.INVISIBLE);
		MagicColorAdapter adapter = new MagicColorAdapter(getActivity());
		TwoWayView hListView = (TwoWayView) rootView.findViewById(R.id.colorcat);
		hListView.setAdapter(adapter);
		shadeList = (TwoWayView) rootView.findViewById(R.id.colorsubcat);
		// The shade list starts on row 0, which matches selectedCategory's initial value.
		shadeAdapter = new ColorSelectAdapter(getActivity(),colorPalettes[0]);
		shadeList.setAdapter(shadeAdapter);
		shadeAdapter.notifyDataSetChanged();
		hListView.setOnItemClickListener(new CategoryClickListener(this));
		shadeList.setOnItemClickListener(new ShadeClickListener(this));
		// The picker is created once, with pickerColor as its starting color, and is reused by
		// every tap on the palette button.
		colorPicker = new AmbilWarnaDialog(getActivity(),pickerColor,new ColorPickListener(this));
		snapshotLayout.setOnClickListener(this);
		redoLayout.setOnClickListener(this);
		undoLayout.setOnClickListener(this);
		eraseLayout.setOnClickListener(this);
		paletteLayout.setOnClickListener(this);
		doneLayout.setOnClickListener(this);
		drawLayout.setOnClickListener(this);
		pencilLayout.setOnClickListener(this);
		pencilLayout1.setOnClickListener(this);
		pencilLayout2.setOnClickListener(this);
		pencilLayout3.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		applyLayout.setOnClickListener(this);
		okLayout.setOnClickListener(this);
		sizeSeekBar = (DiscreteSeekBar) rootView.findViewById(R.id.seekSize);
		// Range 0 to 90. The listener is attached only after the initial progress is set, so that
		// first setting does not reach onProgressChanged.
		sizeSeekBar.setMax((seekMax-seekMin)/seekStep);
		sizeSeekBar.setProgress(seekMax);
		sizeSeekBar.setThumbColor(Color.parseColor("#ff669900"), Color.parseColor("#ff669900"));
		sizeSeekBar.setScrubberColor(Color.parseColor("#ff669900"));
		sizeSeekBar.invalidate();
		sizeSeekBar.setOnProgressChangeListener(this);
	return rootView;
	}


}
