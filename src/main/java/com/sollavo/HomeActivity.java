/*
 * Runs the home screen: it binds the views of the home layout and the side drawer, gives them
 * click handlers, and styles them. Taps open other activities, store or chat links in a viewer, or
 * a text share chooser. Three of the tiles also create and load an interstitial ad, and the shared
 * ad listener shows it once it has loaded. onCreate needs this order: set the content view, then
 * initialize binds views and wires handlers, then Firebase starts, then initializeLogic loads the
 * banner and applies fonts, corners and elevation. The back key and the menu's nav icon open an
 * exit dialog instead of closing the screen.
 */
package com.sollavo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
	
	/**
	 * Created with the activity and cancelled in onDestroy; once cancelled, no task can be
	 * scheduled on it.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private LinearLayout linear_name;
	private LinearLayout linearone111;
	private LinearLayout linear222;
	private LinearLayout linear333;
	private LinearLayout linear444;
	private LinearLayout linear111;
	private LinearLayout linear109;
	private LinearLayout linear107;
	private LinearLayout linear141416;
	private LinearLayout Toolbar;
	private LinearLayout linear161616;
	private LinearLayout linear53;
	private LinearLayout aaa2;
	private LinearLayout aaa1;
	private LinearLayout aaa4;
	private LinearLayout aaa3;
	private LinearLayout linear171717;
	private LinearLayout aaa12;
	private LinearLayout aaa11;
	private ScrollView vscroll1;
	private AdView adview1;
	private ImageView imageview1;
	private ImageView imageview15;
	private ImageView imageview16;
	private ImageView imageview2;
	private ImageView imageview3;
	private ImageView imageview4;
	private LinearLayout button1;
	private ImageView drawerrr;
	private TextView textview1;
	private ImageView button0;
	private TextView textview48;
	private TextView textview49;
	private TextView textview46;
	private TextView textview47;
	private TextView textview52;
	private TextView textview53;
	private TextView textview50;
	private TextView textview51;
	private TextView textview76;
	private TextView textview77;
	private TextView textview74;
	private TextView textview75;
	
	/**
	 * Asset path written by _ActivityFont_ and read by overrideFonts, so _ActivityFont_ must set
	 * it before any font is applied.
	 */
	private String FONT = "";
	private String itam = "";
	
	/**
	 * These intents are fields that are reused and changed on every tap, so each handler must set
	 * its own action, data or class before startActivity.
	 */
	private Intent rateDialogIntent = new Intent();
	/**
	 * One builder serves every back press; onBackPressed sets its message and buttons again each
	 * time before it builds a new dialog.
	 */
	private AlertDialog.Builder exit;
	private Intent hom3Intent = new Intent();
	private Intent whatsappIntent = new Intent();
	private Intent home4Intent = new Intent();
	private Intent spareIntent3 = new Intent();
	private Intent spareIntent4 = new Intent();
	private Intent iraqStudentsIntent = new Intent();
	private Intent spareIntent6 = new Intent();
	private Intent rateMenuIntent = new Intent();
	private Intent spareIntent8 = new Intent();
	private Intent spareIntent = new Intent();
	private Intent rateLinearIntent = new Intent();
	/**
	 * Shared by the contact and report items. setClass replaces the target on each tap, so the
	 * intent always points at the last item tapped.
	 */
	private Intent drawerIntent = new Intent();
	private Intent storeIntent = new Intent();
	private Intent newsIntent = new Intent();
	private Intent spareIntent5 = new Intent();
	private TimerTask t;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private AppBarLayout _app_bar;
	
	private DrawerLayout _drawer;
	private ScrollView _drawer_vscroll1;
	private LinearLayout _drawer_linear1;
	private LinearLayout _drawer_linear2;
	private LinearLayout _drawer_linear3;
	private LinearLayout _drawer_linear5;
	private LinearLayout _drawer_linear10;
	private LinearLayout _drawer_linear7;
	private LinearLayout _drawer_linear8;
	private LinearLayout _drawer_linear13;
	private LinearLayout _drawer_linear14;
	private LinearLayout _drawer_linear11;
	private LinearLayout _drawer_linear4;
	private ImageView _drawer_imageview1;
	private TextView _drawer_textview5;
	private TextView _drawer_textview2;
	private TextView _drawer_share;
	private TextView _drawer_contact;
	private TextView _drawer_report;
	private TextView _drawer_information;
	private TextView _drawer_textview1;
	/**
	 * Holds the most recently created interstitial. Each ad tile replaces it, and the listener
	 * shows whatever it holds when an ad finishes loading.
	 */
	private InterstitialAd intra;
	/**
	 * Assigned at the end of initialize, after the tile handlers are registered. It is still set
	 * before any tap can occur, so the handlers never pass a null listener.
	 */
	private AdListener _intra_ad_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because every findViewById there looks in
		// this content.
		setContentView(R.layout.home);
		initialize(_savedInstanceState);

		// Firebase is initialized after the views are bound and before initializeLogic, which is
		// where ads and styling start.
		FirebaseApp.initializeApp(HomeActivity.this);
		initializeLogic();
	}
	
	/**
	 * Binds every view field, wires each click handler, and builds the ad listener. Views inside
	 * the drawer are looked up under _nav_view, because the drawer reuses ids such as vscroll1 and
	 * textview1 that also appear in the main layout.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		setSupportActionBar(_toolbar);
		// getSupportActionBar is non-null only after setSupportActionBar. initializeLogic later
		// hides this bar, so the drawerrr image becomes the usual way to open the drawer.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		_drawer = findViewById(R.id._drawer);
		// The toggle links the drawer to the toolbar icon. syncState sets the icon to match the
		// drawer's current open or closed state.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(HomeActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		// The navigation icon routes through onBackPressed, so it shows the same exit dialog.
		// It is set after the toggle, whose own listener would otherwise replace it.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// Root of the drawer panel. _setDrawerWidth looks it up again by the same id.
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		
		Toolbar = findViewById(R.id.Toolbar);
		vscroll1 = findViewById(R.id.vscroll1);
		adview1 = findViewById(R.id.adview1);
		linear1 = findViewById(R.id.linear1);
		linear_name = findViewById(R.id.linear_name);
		button1 = findViewById(R.id.button1);
		drawerrr = findViewById(R.id.drawerrr);
		textview1 = findViewById(R.id.textview1);
		button0 = findViewById(R.id.button0);
		linear53 = findViewById(R.id.linear53);
		linear107 = findViewById(R.id.linear107);
		linear109 = findViewById(R.id.linear109);
		linear111 = findViewById(R.id.linear111);
		linear141416 = findViewById(R.id.linear141416);
		linear222 = findViewById(R.id.linear222);
		linearone111 = findViewById(R.id.linearone111);
		imageview2 = findViewById(R.id.imageview2);
		textview48 = findViewById(R.id.textview48);
		aaa2 = findViewById(R.id.aaa2);
		textview49 = findViewById(R.id.textview49);
		imageview1 = findViewById(R.id.imageview1);
		textview46 = findViewById(R.id.textview46);
		aaa1 = findViewById(R.id.aaa1);
		textview47 = findViewById(R.id.textview47);
		linear444 = findViewById(R.id.linear444);
		linear333 = findViewById(R.id.linear333);
		imageview4 = findViewById(R.id.imageview4);
		textview52 = findViewById(R.id.textview52);
		aaa4 = findViewById(R.id.aaa4);
		textview53 = findViewById(R.id.textview53);
		imageview3 = findViewById(R.id.imageview3);
		textview50 = findViewById(R.id.textview50);
		aaa3 = findViewById(R.id.aaa3);
		textview51 = findViewById(R.id.textview51);
		linear171717 = findViewById(R.id.linear171717);
		linear161616 = findViewById(R.id.linear161616);
		imageview16 = findViewById(R.id.imageview16);
		textview76 = findViewById(R.id.textview76);
		aaa12 = findViewById(R.id.aaa12);
		textview77 = findViewById(R.id.textview77);
		imageview15 = findViewById(R.id.imageview15);
		textview74 = findViewById(R.id.textview74);
		aaa11 = findViewById(R.id.aaa11);
		textview75 = findViewById(R.id.textview75);
		// These lookups are scoped to _nav_view, so they return the drawer's copies of the shared
		// ids and not the main screen's views.
		_drawer_vscroll1 = _nav_view.findViewById(R.id.vscroll1);
		_drawer_linear1 = _nav_view.findViewById(R.id.linear1);
		_drawer_linear2 = _nav_view.findViewById(R.id.linear2);
		_drawer_linear3 = _nav_view.findViewById(R.id.linear3);
		_drawer_linear5 = _nav_view.findViewById(R.id.linear5);
		_drawer_linear10 = _nav_view.findViewById(R.id.linear10);
		_drawer_linear7 = _nav_view.findViewById(R.id.linear7);
		_drawer_linear8 = _nav_view.findViewById(R.id.linear8);
		_drawer_linear13 = _nav_view.findViewById(R.id.linear13);
		_drawer_linear14 = _nav_view.findViewById(R.id.linear14);
		_drawer_linear11 = _nav_view.findViewById(R.id.linear11);
		_drawer_linear4 = _nav_view.findViewById(R.id.linear4);
		_drawer_imageview1 = _nav_view.findViewById(R.id.imageview1);
		_drawer_textview5 = _nav_view.findViewById(R.id.textview5);
		_drawer_textview2 = _nav_view.findViewById(R.id.textview2);
		_drawer_share = _nav_view.findViewById(R.id.share);
		_drawer_contact = _nav_view.findViewById(R.id.contact);
		_drawer_report = _nav_view.findViewById(R.id.report);
		_drawer_information = _nav_view.findViewById(R.id.information);
		_drawer_textview1 = _nav_view.findViewById(R.id.textview1);
		// The builder is created once here and is filled in by onBackPressed.
		exit = new AlertDialog.Builder(this);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A new popup is built on each tap and anchored to button1, so its four items are
				// always present in this order.
				PopupMenu popupMenu = new PopupMenu(HomeActivity.this, button1);
				popupMenu.getMenu().add("تواصل مع المبرمج");
				popupMenu.getMenu().add("تقييم التطبيق");
				popupMenu.getMenu().add("شارك التطبيق");
				popupMenu.getMenu().add("خروج");
				
				popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// Items are matched by their title text, so a title changed in an add call
						// above must be changed in its case as well.
						switch (item.getTitle().toString()) {
							
							
							case "تواصل مع المبرمج":
							whatsappIntent.setAction(Intent.ACTION_VIEW);
							whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15550100000"));
							startActivity(whatsappIntent);
								
							return true;
							
							case "تقييم التطبيق":
							rateMenuIntent.setAction(Intent.ACTION_VIEW);
							rateMenuIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sollavo"));
							startActivity(rateMenuIntent);
								
							return true;
							
							case "شارك التطبيق":
								Intent shareIntent = new Intent(Intent.ACTION_SEND);
								
								shareIntent.setType("text/plain");
								
								shareIntent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\nhttps://play.google.com/store/apps/details?id=com.sollavo");
								
								// createChooser makes the system list every app that can take
								// plain text, even when the user has set a default.
								startActivity(Intent.createChooser(shareIntent, ""));
								
							return true;
							
							case "خروج":
							// finishAffinity closes this activity and the ones beneath it in the
							// task that share its affinity, which exits the app's stack.
							finishAffinity();
								
							return true;
							
							default:
							// Returning false for an unknown title leaves that click unhandled.
							return false;
						}
					}
				});
				popupMenu.show();
			}
		});
		
		drawerrr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Gravity.START opens the left drawer in left-to-right layouts and the right
				// drawer in right-to-left layouts.
				_drawer.openDrawer(Gravity.START);
			}
		});
		
		linear222.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The ad loads in the background while the next activity starts. onAdLoaded then
				// calls show on the current intra, so the ad appears over whatever screen is in
				// front at that moment.
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				// setClass overwrites the component on each tap, so the reused intent always
				// targets Home4Activity.
				home4Intent.setClass(getApplicationContext(), Home4Activity.class);
				startActivity(home4Intent);
			}
		});
		
		linearone111.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				hom3Intent.setClass(getApplicationContext(), Hom3Activity.class);
				startActivity(hom3Intent);
			}
		});
		
		linear444.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				iraqStudentsIntent.setAction(Intent.ACTION_VIEW);
				iraqStudentsIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.iraq.students"));
				startActivity(iraqStudentsIntent);
			}
		});
		
		linear333.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intra = new InterstitialAd(getApplicationContext());
				intra.setAdListener(_intra_ad_listener);
				intra.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				intra.loadAd(new AdRequest.Builder().build());
				newsIntent.setClass(getApplicationContext(), NewsActivity.class);
				startActivity(newsIntent);
			}
		});
		
		linear171717.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				
				shareIntent.setType("text/plain");
				
				shareIntent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\nhttps://play.google.com/store/apps/details?id=com.sollavo");
				
				startActivity(Intent.createChooser(shareIntent, ""));
			}
		});
		
		linear161616.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A short toast shows before the store page opens.
				SketchwareUtil.showMessage(getApplicationContext(), "لاتنسى تقييم التطبيق بخمسة نجوم");
				rateLinearIntent.setAction(Intent.ACTION_VIEW);
				rateLinearIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sollavo"));
				startActivity(rateLinearIntent);
			}
		});
		
		_drawer_textview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_info();
			}
		});
		
		_drawer_textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				storeIntent.setAction(Intent.ACTION_VIEW);
				storeIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sollavo"));
				startActivity(storeIntent);
			}
		});
		
		_drawer_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				
				shareIntent.setType("text/plain");
				
				shareIntent.putExtra(Intent.EXTRA_TEXT, "ادعوك\n\nلتحميل هذا التطبيق وتجربتة تطبيق رائع جداً:\n\nhttps://play.google.com/store/apps/details?id=com.sollavo");
				
				startActivity(Intent.createChooser(shareIntent, ""));
			}
		});
		
		_drawer_contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Contact and report both go through drawerIntent and set its class just before
				// they start it.
				drawerIntent.setClass(getApplicationContext(), ContactActivity.class);
				startActivity(drawerIntent);
			}
		});
		
		_drawer_report.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				drawerIntent.setClass(getApplicationContext(), ReportProblemActivity.class);
				startActivity(drawerIntent);
			}
		});
		
		_drawer_information.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				AlertDialog dialog = new AlertDialog.Builder(HomeActivity.this).create();
				// The layout is inflated with a null root, so the layout params on its root view
				// are ignored. No button is wired up, so the dialog closes only when it is
				// cancelled.
				View view = getLayoutInflater().inflate(R.layout.dialog, null);
				dialog.setView(view);
				dialog.show();
			}
		});
		
		// One listener serves every interstitial. The failure, close and open callbacks do
		// nothing, so an ad that fails to load just never appears.
		_intra_ad_listener = new AdListener() {
			@Override
			public void onAdLoaded() {
				// This reads the field at callback time. If two tiles are tapped quickly, the load
				// that finishes first shows the newest ad object, not the one that finished
				// loading.
				intra.show();
				
			}
			
			@Override
			public void onAdFailedToLoad(int _errorCode) {
			}
			
			@Override
			public void onAdClosed() {
				
				
			}
			
			@Override
			public void onAdOpened() {
				
			}
		};
	}
	
	/**
	 * Runs after initialize, so every field it styles is already bound.
	 */
	private void initializeLogic() {
		
		SketchwareUtil.showMessage(getApplicationContext(), "آهلا بعودتك ✅");
		
		// The banner loads once per onCreate.
		adview1.loadAd(new AdRequest.Builder().build());
		
		// Hiding the support action bar hides the bound toolbar, which is also what the drawer
		// toggle uses.
		getSupportActionBar().hide();
		vscroll1.setHorizontalScrollBarEnabled(false);
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Applied to the decor view at this point. Views added to the window later keep their
		// default typeface.
		_ActivityFont_("mohisham2");
		// With 0, 0, 30, 30, the top corners stay square and both bottom corners get a 30 px
		// radius.
		_advancedCorners(Toolbar, "#673AB7", 0, 0, 30, 30);
		_setElevation(Toolbar, 5);
		// 280 dp becomes pixels through getDip; at a density of 2.0 that is 560 px.
		_setDrawerWidth(280);
		_Ripple(drawerrr);
		// Each card gets a white fill, a 15 px radius on every corner, and 15 px of elevation.
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linearone111);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear222);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear333);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear444);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear161616);
		_radius("#FFFFFF", "#FFFFFF", 15, 15, 15, linear171717);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Only delegates to the superclass; this screen starts no activity for a result.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the timer's background thread once the activity is gone.
		_timer.cancel();
	}
	
	/**
	 * super is never called, so Back alone never closes this screen; only the dialog's positive
	 * button exits, through finishAffinity.
	 */
	@Override
	public void onBackPressed() {
		
		// The toast appears each time Back is pressed, before the dialog opens.
		SketchwareUtil.showMessage(getApplicationContext(), "🔴 لاتنسى تقييم التطبيق بخمسة نجوم 🔴");
		exit.setMessage("هل تريد الخروج من التطبيق؟");
		// Setting the buttons again on each press replaces the earlier listeners on the shared
		// builder, so they do not pile up.
		exit.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				finishAffinity();
				
			}
		});
		exit.setNegativeButton("لا", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				
			}
		});
		exit.setNeutralButton("تقييم التطبيق", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				rateDialogIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sollavo"));
				rateDialogIntent.setAction(Intent.ACTION_VIEW);
				startActivity(rateDialogIntent);
				
			}
		});
		// create builds a new dialog from the builder's current settings each time; the builder
		// itself is kept.
		exit.create().show();
	}
	
	/**
	 * Builds a solid fill with a radius for each corner and sets it as the view's background. The
	 * radii are truncated to int and used as pixels.
	 */
	public void _advancedCorners(final View _view, final String _color, final double _c1, final double _c2, final double _c3, final double _c4) {
	final GradientDrawable background= new GradientDrawable();
	// Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as one
	// missing its leading #.
	background.setColor(Color.parseColor(_color));
	// radii pairs: top-left, top-right, bottom-right, bottom-left
	background.setCornerRadii(new float[]{(int)_c1,(int)_c1,(int)_c2,(int)_c2,(int)_c4, (int)_c4,(int)_c3,(int)_c3});
	_view.setBackground(background);
	}
	
	
	public void _ActivityFont_(final String _font) {
		// A name such as mohisham2 becomes fonts/mohisham2.ttf inside the app's assets.
		FONT = "fonts/".concat(_font.concat(".ttf"));
		// The walk starts at the decor view, so every text view in the window is covered, the
		// drawer included.
		overrideFonts(this,getWindow().getDecorView());
	}
	private void overrideFonts(final Context context, final View v) {
		try {
			// The typeface is loaded again on each recursive call. A missing asset throws here and
			// ends up as a toast holding the exception text.
			final Typeface typeface = Typeface.createFromAsset(getAssets(), FONT);
			if (v instanceof ViewGroup) {
				final ViewGroup vg = (ViewGroup) v;
				// Depth first: each container passes the walk to its children, and only leaf views
				// get a typeface.
				for (int i = 0; i < vg.getChildCount(); i++) {
					final View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView) {
				((TextView) v).setTypeface(typeface);
			} else if (v instanceof EditText) {
				((EditText) v).setTypeface(typeface);
			} else if (v instanceof Button) {
				((Button) v).setTypeface(typeface);
			}
		} catch (Exception e) {
			// The error goes to a toast, so a bad font path does not crash the screen and leaves
			// the original typefaces in place.
			showMessage(e.toString());
		}
	}
	
	
	public void _Ripple(final View _view) {
		// This resolves the borderless ripple drawable from the current theme.
		TypedArray outValue = obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackgroundBorderless});
		// If the attribute does not resolve, the default 0 is used, and setBackgroundResource(0)
		// clears the background.
		int backgroundResource = outValue.getResourceId(0, 0);
		outValue.recycle();
		// The id is read before recycle, so recycling the array first does no harm.
		_view.setBackgroundResource(backgroundResource);
		// The view must be clickable for its pressed state, and so the ripple, to show.
		_view.setClickable(true);
	}
	
	
	public void _setElevation(final View _view, final double _px) {
		// The value is used as pixels with no dp conversion, so 5 means 5 px on every screen
		// density.
		_view.setElevation((float)_px);
	}
	
	
	public void _setDrawerWidth(final double _width) {
		// This assumes _nav_view is a LinearLayout whose parent is the DrawerLayout; the cast
		// below depends on those params.
		LinearLayout linearlayout = findViewById(R.id._nav_view);
		linearlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		DrawerLayout.LayoutParams tempLayoutParams = (DrawerLayout.LayoutParams)linearlayout.getLayoutParams();
		// The width is in dp, converted to pixels, and the height fills the drawer.
		tempLayoutParams.width = (int)getDip((int)_width); tempLayoutParams.height = DrawerLayout.LayoutParams.MATCH_PARENT;
		linearlayout.setLayoutParams(tempLayoutParams);
	}
	
	
	/**
	 * Shows the information layout in a dialog whose nut1 button dismisses it. The dialog is final
	 * so that the button's listener can reach it.
	 */
	public void _info() {
		final AlertDialog dialog = new AlertDialog.Builder(HomeActivity.this).create();
		final View view = getLayoutInflater().inflate(R.layout.information, null);
		dialog.setView(view);
		// The information layout must contain a Button with id nut1; otherwise the next line
		// fails.
		final Button nut1 = view.findViewById(R.id.nut1);
		
		nut1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
	
	
	/**
	 * Sets a solid background filled with _color2, every corner rounded by _radius pixels, and an
	 * elevation in pixels.
	 */
	public void _radius(final String _color, final String _color2, final double _radius, final double _seradius, final double _elevation, final View _view) {
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor(_color2));
		background.setCornerRadius((int)_radius);
		
		
		_view.setBackground(background);
		try {
			// setElevation exists from API 21, so older devices keep the flat background; any
			// exception here is ignored.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			_view.setElevation((int)_elevation);
		}catch (Exception e) {
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// A short toast, tied to the application context so that it does not hold on to this
		// activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// The result is relative to the window, not the screen: index 0 is x and index 1 is y.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both bounds are inclusive. With min 3 and max 5, nextInt(3) gives 0 to 2, so the result
		// is 3 to 5; max below min makes nextInt throw.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The array can hold positions that were checked and then unchecked, with a false value.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// Only true entries are kept: {1: true, 4: false, 6: true} yields [1.0, 6.0].
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Multiplies by the display density, so 280 dp at a density of 3.0 returns 840.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// These are the current display metrics, so width and height swap when the orientation
		// changes.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
