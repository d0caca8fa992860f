/*
 * Lets the user measure a path length or an enclosed area by dragging on a Google map, and shows
 * the result in a unit picked from a spinner; it also searches places or typed coordinates, shares
 * results, tracks the device location and shows banner and interstitial ads. onCreate wires the
 * views, listeners and ads, and onMapReady stores the map, connects location services and rebuilds
 * markers from four parallel JSON string lists kept in default SharedPreferences. While draw mode
 * is off, each drag event on the map fragment appends a LatLng to pathPoints, draws it and calls
 * updateDistanceText. updateDistanceText uses computePathLength or computeAreaSquareMeters, picked
 * by isDistanceMode, and then convertLengthUnit or convertAreaUnit with the spinner position. The
 * map, pathPoints, modeSpinner and the mode flags are shared by all these callbacks, so anything
 * that touches the map must run after onMapReady.
 */
package com.brarenia.position.distance;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.applovin.sdk.AppLovinSdk;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarenia.distance.R;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The activity registers itself as map-ready, API-client, fused-location and camera listener; the
 * move-started, move-canceled, connection-suspended and connection-failed callbacks have empty
 * bodies.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveCanceledListener,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener
{

    /**
     * Pattern items for polyline strokes: a dot, and a dash and a gap that are each 20 pixels
     * long.
     */
    private static final PatternItem dotPattern = new Dot();
    private static final PatternItem dashPattern = new Dash(20.0F);
    private static final PatternItem gapPattern = new Gap(20.0F);
    /**
     * Ready-made PatternItem lists mixing these gaps with dots, dashes or both, in the form
     * Polyline.setPattern accepts.
     */
    private static final List gapDotPattern = Arrays.asList(gapPattern, dotPattern);
    private static final List gapDashPattern = Arrays.asList(gapPattern, dashPattern);
    private static final List dotDashPattern = Arrays.asList(dotPattern, gapPattern, dashPattern, gapPattern);

    /**
     * Reads key name from default SharedPreferences as a JSON array string and copies each element
     * into a new list as a string. A missing key gives an empty list; a string that is not valid
     * JSON fails in the JSONArray constructor, so the stack trace is printed and an empty list is
     * still returned.
     */
    public static ArrayList loadStringList(Context context, String name) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String jsonArrayString = prefs.getString(name, null);
        ArrayList resultList = new ArrayList();
        if (jsonArrayString != null){
            try {
                JSONArray jsonArray = new JSONArray(jsonArrayString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    resultList.add(jsonArray.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return resultList;
    }

    /**
     * Rounds half up to decimalPlace digits by scaling, calling Math.round and scaling back; for
     * example roundTo(1234.5678, 2) uses factor 100, rounds 123456.78 to 123457 and returns
     * 1234.57. A negative decimalPlace throws IllegalArgumentException.
     */
    public static double roundTo(double value, int decimalPlace) {
        if (decimalPlace < 0) {
            throw new IllegalArgumentException();
        }

        // The cast through long turns the power of ten into a whole number before it is used as
        // the divisor.
        double factor = (double)(long)Math.pow(10, decimalPlace);
        return Math.round(value * factor) / factor;
    }

    /**
     * Writes valueList to key name as one JSON array string and commits it; the reverse of
     * loadStringList.
     */
    public static void saveStringList(Context context, String name, ArrayList valueList) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit(); JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < valueList.size(); i++) {
            jsonArray.put(valueList.get(i));
        }

        boolean empty = valueList.isEmpty();

        // An empty list stores null, which SharedPreferences treats as removing the key, so a
        // later loadStringList on the key returns an empty list.
        if(!empty)
        {
            editor.putString(name, jsonArray.toString());
        } else {
            editor.putString(name, null);
        }
        // commit writes synchronously, so a loadStringList right after this call sees the new
        // value.
        editor.commit();
    }

    Button searchButton;
    ImageButton shareButton;
    ImageButton mapTypeButton;
    ImageButton deleteAllButton;
    ImageButton settingsButton;
    /**
     * Set TRUE only while an interstitial is shown before opening another screen;
     * onAdDismissedFullScreenContent unboxes it, so it must never be null by then.
     */
    Boolean pendingAdNavigation;
    TextView delayTextView;
    GoogleApiClient apiClient;
    Marker locationMarker;
    RelativeLayout mainLayout;
    View searchView;
    /**
     * TRUE measures path length and FALSE measures area; it decides which compute and convert
     * methods updateDistanceText calls and which unit array the spinner holds.
     */
    Boolean isDistanceMode;
    /**
     * Text and view saved by onMapSearch for searchPlace, which reads these fields instead of
     * taking parameters.
     */
    String searchQuery;
    /**
     * Screen to open after an interstitial closes: 1 starts ListActivity and 0 starts
     * SettingActivity, both with request code 1.
     */
    int pendingTarget;


    /**
     * Stores an empty list under each of the four marker keys, which removes them, and empties
     * pathPoints; pathPoints must already exist when this runs.
     */
    public void clearSavedLists() {
        ArrayList oldList = new ArrayList();
        saveStringList(this, "listlat", oldList);
        saveStringList(this, "listlon", oldList);
        saveStringList(this, "liststring", oldList);
        saveStringList(this, "listmode", oldList);
        pathPoints.clear();
    }

    /**
     * Clears the map, rebuilds one titled marker per saved entry from the four lists, and then
     * opens the info window of the marker picked by activeMarkerIndex.
     */
    public void refreshMarkers() {
        Log.d("Refreshmarker", "Refreshmarker");
        // With no map yet, nothing is cleared, but the loop below still runs and each addMarker
        // call fails on the null map.
        if (this.map !=null){
            this.map.clear();
            this.markers.clear();
        }

        // The lists are parallel: entry i of listlat, listlon and liststring together describe one
        // marker.
        this.latitudes = loadStringList(this, "listlat");
        this.longitudes = loadStringList(this, "listlon");
        this.titles = loadStringList(this, "liststring");
        this.listModes = loadStringList(this, "listmode");

        // The loop is driven by the latitude count, so the other three lists must be at least as
        // long or the IndexOutOfBoundsException branch runs.
        for (int i = 0; i < this.latitudes.size(); i++) {
            try {
                String lat = (String) this.latitudes.get(i);
                String lon = (String) this.longitudes.get(i);
                String name = (String) this.titles.get(i);
                String modes = (String) this.listModes.get(i);
                double myLat = Double.parseDouble(lat);
                double myLon = Double.parseDouble(lon);
                LatLng latlon = new LatLng(myLat, myLon);
                // Markers are added in list order, so index i in markers matches index i in the
                // saved lists.
                Marker marker = this.map.addMarker(new MarkerOptions().position(latlon).title(name));
                this.markers.add(marker);
            }catch (IndexOutOfBoundsException e) {
                clearSavedLists();
                System.out.println("Invalid option");
            }catch (java.lang.RuntimeException r) {
                System.out.println("Too Early");
            }
        }
        // The index must point into markers; it is reset to -1 so the window opens once per value
        // set by onActivityResult.
        if (this.activeMarkerIndex != -1) {
            ((Marker)this.markers.get(this.activeMarkerIndex)).showInfoWindow();
            this.activeMarkerIndex = -1;
        }
    }


    /**
     * Parallel string lists loaded from the listmode, liststring, listlon and listlat keys;
     * refreshMarkers reads them by shared index.
     */
    ArrayList listModes;
    /**
     * When TRUE, onResume opens the info window of the newest marker after the rebuild.
     */
    Boolean showLastMarker = Boolean.FALSE;
    private AdView adView;
    Location location;
    ArrayList titles;
    ArrayList longitudes;
    ArrayList latitudes;
    /**
     * Points of the current measurement in drag order, as LatLng; created in onCreate and emptied
     * by clearSavedLists.
     */
    ArrayList pathPoints;
    /**
     * Map position under the last drag event, found through the map projection in onDrag.
     */
    public double touchLatitude;
    public double touchLongitude;
    LocationRequest locationRequest;
    LineChart chart;
    ImageView crosshairView;
    String errorMessage = "Error";
    /**
     * Set TRUE by onResume when a hosts-file line mentions admob.
     */
    Boolean adBlocked = Boolean.FALSE;
    /**
     * Set to 0 in onCreate; the settings button only considers an interstitial when it is above 0.
     */
    int interstitialCount;
    /**
     * Holds the loaded interstitial; it is set to null when loading fails, when showing fails or
     * after the ad is dismissed.
     */
    private InterstitialAd interstitialAd;
    LatLng defaultLatLng = new LatLng(0.0d, 0.0d);
    Boolean hasFix = Boolean.FALSE;
    Boolean isReady = Boolean.FALSE;

    Boolean dialog_state = Boolean.FALSE;

    /**
     * TRUE lets the map scroll and zoom and makes onDrag ignore touches; FALSE freezes those
     * gestures so drags draw points.
     */
    Boolean isDrawMode;

    private GoogleMap map;
    private Spinner modeSpinner;
    int markerCount;

    Projection projection;



    /**
     * Markers on the map, in the same order as the saved lists; cleared and refilled by
     * refreshMarkers.
     */
    ArrayList markers = new ArrayList();
    Double[] values = new Double[50];
    Double defaultValue = Double.valueOf(0.0d);
    /**
     * Marker whose info window refreshMarkers opens next; -1 means none.
     */
    int activeMarkerIndex = -1;
    private Rect editTextBounds = new Rect();
    /**
     * Drawn segments and polygons are kept here so the delete-all action can drop them along with
     * map.clear().
     */
    List distancePolylines = new ArrayList();
    List areaPolygons = new ArrayList();
    private FirebaseAnalytics analytics;
    private EditText searchEditText;
    ImageView imageViewOne;
    ImageView imageViewTwo;
    double lastValue = 0.0;


    /**
     * Called once the API client connects, and again by onRestart. It asks for fused updates every
     * second at balanced accuracy, with this activity as the listener.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.d("onConnected", "onConnected");
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1 * 1000);
        locationRequest.setFastestInterval(1 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Updates are requested only if fine location is already granted; otherwise the call is
        // skipped and only logged.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.d("onConnected", "PERMISSION_GRANTED");
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

        } else {
            Log.d("onConnected", "PERMISSION_DENIED");
        }
    }

    /**
     * On each finger-down anywhere in the window, the search field's screen rectangle is measured
     * again so the test follows layout changes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            int[] location = new int[2];
            searchEditText.getLocationOnScreen(location);
            editTextBounds.left = location[0];
            editTextBounds.top = location[1];
            editTextBounds.right = editTextBounds.left + searchEditText.getWidth();
            editTextBounds.bottom = location[1] + searchEditText.getHeight();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A touch outside the field hides the soft keyboard.
            if (! editTextBounds.contains(x, y)) {
                InputMethodManager input = (InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                input.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            }
        }
        // The event is always passed on, so the tap still reaches the map or the button under it.
        return super.dispatchTouchEvent(event);
    }

    public void initSpinnerAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MapsActivity.this,
                android.R.layout.simple_spinner_item,
                0);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Assigns modeSpinner and makes each selection recompute the displayed value. Swapping the
     * adapter in onCreate and calling setSelection can also lead to this listener.
     */
    public void setupSpinnerListener() {
        modeSpinner = (Spinner) findViewById(R.id.spinner1);
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {
                updateDistanceText();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }

        });
    }

    /**
     * Shows the camera target as latitude and longitude with six decimals (the %f default), using
     * localized prefixes, on each camera move.
     */
    @Override
    public void onCameraMove() {


        TextView coordinatesLabel = (TextView) findViewById(R.id.cordlabel);
        LatLng center = this.map.getCameraPosition().target;
        coordinatesLabel.setText(String.format("%s: %f %s: %f", getResources().getString(R.string.latzz),  center.latitude, getResources().getString(R.string.lngzz), center.longitude));

    }

    /**
     * Hides the soft keyboard through the window token of the given view, which must be attached
     * to a window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Builds the location client with this activity as callback and starts an asynchronous
     * connect; onConnected runs when the connection succeeds.
     */
    protected synchronized void connectApiClient() {
        apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        apiClient.connect();
    }

    /**
     * Area in square metres of the ring through pathPoints on a sphere of radius 6378137 m. Each
     * edge adds Δlon in radians × (2 + sin φ1 + sin φ2), where φ is latitude; the sum times R²/2
     * gives the area. Fewer than three points give 0.
     */
    public double computeAreaSquareMeters() {

        if (pathPoints.size() > 2) {
            // The ring is closed on a clone so pathPoints keeps only the dragged points; with
            // points A,B,C the loop walks A-B, B-C and C-A.
            ArrayList myArray = (ArrayList) pathPoints.clone();
            myArray.add(myArray.get(0));
            double S = 0;
            for (int i = 0; i < myArray.size() - 1; i++) {
                Location location1 = new Location("point A");
                location1.setLatitude(((LatLng)myArray.get(i)).latitude);
                location1.setLongitude(((LatLng)myArray.get(i)).longitude);
                Location location2 = new Location("point B");
                location2.setLatitude(((LatLng) myArray.get(i + 1)).latitude);
                location2.setLongitude(((LatLng) myArray.get(i + 1)).longitude);

                // Spherical excess term of the closed polygon
                S = S + toRadians((location2.getLongitude()-location1.getLongitude()) * (Math.sin(toRadians(location1.getLatitude())) + 2 + Math.sin(toRadians(location2.getLatitude()))));
            }

            // The radius is in metres, so the result is in square metres, which convertAreaUnit
            // expects.
            double earthRadius = 6378137;
            S = S * earthRadius * earthRadius / 2 ;
            // The sign of the sum depends on the drawing direction, so the absolute value keeps
            // clockwise and counter-clockwise rings equal.
            return Math.abs(S);
        } else {
            return Math.abs(0.0);
        }
    }

    /**
     * Sums the distances between consecutive points, for example d(A,B)+d(B,C) for three points;
     * with zero or one point the loop does not run and the result is 0.
     */
    public double computePathLength() {
        double summ = 0.0;
        for (int i = 0; i < this.pathPoints.size() - 1; i++) {
            Location location1 = new Location("point A");
            location1.setLatitude(((LatLng) this.pathPoints.get(i)).latitude);
            location1.setLongitude(((LatLng)this.pathPoints.get(i)).longitude);
            Location location2 = new Location("point B");
            location2.setLatitude(((LatLng)this.pathPoints.get(i+1)).latitude);
            location2.setLongitude(((LatLng)this.pathPoints.get(i+1)).longitude);
            // Location.distanceTo returns metres on the WGS84 ellipsoid as a float, which is
            // widened into the sum.
            double d = location1.distanceTo(location2);
            summ = summ + d;
        }
        return summ ;
    }

    /**
     * Returns true if fine location is already granted. Otherwise both branches send the same
     * request with code 99 and return false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkLocationPermission() {

        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        99);

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        99);

            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the map and enables location only when permission exists, registers the camera
     * listeners, and rebuilds the saved markers now that a map exists.
     */
    @Override
    public void onMapReady(final GoogleMap map) {
        this.map = map;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // Below Android M the permission is granted at install, so the client connects without a
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                connectApiClient();
                this.map.setMyLocationEnabled(true);
            }
        } else {
            connectApiClient();
            this.map.setMyLocationEnabled(true);
        }

        this.map.setOnCameraMoveListener(this);
        this.map.setOnCameraIdleListener(this);
        this.map.setOnCameraMoveCanceledListener(this);
        this.map.setOnCameraMoveStartedListener(this);
        // The first refreshMarkers call that can add markers, because this.map was null until this
        // method.
        refreshMarkers();

        // Drawing starts off: gestures are enabled, which matches position 0 of the mode group.
        this.isDrawMode = Boolean.TRUE;
        applyDrawMode(this.isDrawMode);
    }

    /**
     * Keeps the latest fix and, on the first fix only, moves the camera to it at zoom 15.
     */
    @Override
    public void onLocationChanged(Location location) {
        Log.d("onLocationChanged", "onLocationChanged");
        Log.d("getAltitude", String.valueOf(location.getAltitude()));

        this.location = location;
        if (this.locationMarker != null) {
            this.locationMarker.remove();
        }
        LatLng myLatLong = new LatLng(location.getLatitude(), location.getLongitude());

        // The flag is cleared after the move, so later fixes never pull the camera away from where
        // the user is working.
        if (this.centerOnFirstFix) {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLong, 15.0F));
            this.centerOnFirstFix = false;
        }
    }

    /**
     * Android calls this before onResume, so the activeMarkerIndex stored here is used by the
     * refreshMarkers call in onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and both ListActivity and SettingActivity are started
        // with it. The lat and lon extras must parse as doubles, or parseDouble throws.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lon");
            // A missing extra gives 0, which makes refreshMarkers open the first marker's info
            // window.
            this.activeMarkerIndex = data.getIntExtra("activemarker", 0);
            int themode = data.getIntExtra("mode", 0);
            System.out.println("onResume activemarker " + this.activeMarkerIndex);
            // The mode index is applied to whichever adapter the spinner holds now, and the
            // selection change leads to a recomputed value.
            this.modeSpinner.setSelection(themode);
            System.out.println("onResume mode " + themode);

            LatLng position = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13));
            System.out.println("onResume MARKER SIZE" + this.markers.size());
        }
    }

    /**
     * Offers four map types as a single-choice dialog and applies the one tapped.
     */
    private void showMapTypeDialog() {
        final CharSequence[] items = {getResources().getString(R.string.map_normal),
                getResources().getString(R.string.map_satellite),
                getResources().getString(R.string.map_terrain),
                getResources().getString(R.string.map_hybrid)
        };

        String title = getResources().getString(R.string.selectmaptype);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setIcon(R.drawable.ic_map_black_24dp);
        // GoogleMap type constants run from NORMAL=1 to HYBRID=4 in the same order as items, so
        // subtracting 1 gives the row; for example HYBRID 4 checks row 3. MAP_TYPE_NONE 0 gives
        // -1, which checks no row.
        int checkedItem = this.map.getMapType() -1;

        builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        MapsActivity.this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        break;
                    case 1:
                        MapsActivity.this.map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        break;
                    case 2:
                        MapsActivity.this.map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        break;
                    case 3:
                        MapsActivity.this.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        break;
                    default:
                        MapsActivity.this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                // The dialog closes on the first tap, so it has no confirm button.
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

     /**
      * TRUE until the first location fix has centred the camera.
      */
     boolean centerOnFirstFix = true;

    /**
     * Builds the screen and its listeners. pathPoints and isDistanceMode are set before anything
     * that can call updateDistanceText or onDrag.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        setContentView(R.layout.activity_maps);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The help popup appears until the user presses the negative button; Close changes
        // nothing, so it shows again on the next creation.
        if (prefs.getBoolean("IS_FIRST_TIME3", true)) {
            AlertDialog.Builder builder = new AlertDialog
                    .Builder(this)
                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton("Don't show this again", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prefs.edit().putBoolean("IS_FIRST_TIME3", false).apply();
                        }
                    });
            builder.setView(getLayoutInflater().inflate(R.layout.instructionpopup, null));
            builder.show();

        }

        // Default mode
        isDistanceMode = Boolean.TRUE;

        // Initialise polyline
        pathPoints = new ArrayList();
        // The application context is kept for building spinner adapters inside the listeners
        // below.
        final Context context = getApplicationContext();

        // Mode Segmented button group
        final SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) findViewById(R.id.segmentedButtonGroup);
        // Position 0 turns draw mode off the gesture side (map moves) and position 1 freezes
        // gestures so drags add points; any other position acts like 0.
        segmentedButtonGroup.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                Log.d("onClickedButton", "onClickedButton");
                switch (position) {
                    case 0:
                    default:
                        Log.d("isDrawmode", "isDrawmode true");
                        MapsActivity.this.isDrawMode = Boolean.TRUE;
                        applyDrawMode(MapsActivity.this.isDrawMode);

                        break;
                    case 1:
                        Log.d("isDrawmode", "isDrawmode false");
                        MapsActivity.this.isDrawMode = Boolean.FALSE;
                        applyDrawMode(MapsActivity.this.isDrawMode);

                        break;
                }
            }
        });

        // Distance Area Segmented button group
        final SegmentedButtonGroup segmentedButtonGroupDistance = (SegmentedButtonGroup) findViewById(R.id.segmentedButtonGroupDistance);
        // Switching between length and area replaces the spinner's unit list and picks its first
        // entry, so a length unit index is never used for area.
        segmentedButtonGroupDistance.setOnClickedButtonListener(new SegmentedButtonGroup.OnClickedButtonListener() {
            @Override
            public void onClickedButton(int position) {
                Log.d("onClickedButton", "onClickedButton");
                switch (position) {
                    case 0:
                    default:
                        Log.d("isDistanceMode", "isDistanceMode true");
                        MapsActivity.this.isDistanceMode= Boolean.TRUE;
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context,
                                R.array.country_arrays, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        modeSpinner.setAdapter(adapter);
                        modeSpinner.setSelection(0);
                        break;
                    case 1:
                        Log.d("isDistanceMode", "isDistanceMode false");
                        MapsActivity.this.isDistanceMode= Boolean.FALSE;
                        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(context,
                                R.array.area_arrays, android.R.layout.simple_spinner_item);
                        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        modeSpinner.setAdapter(adapter1);
                        modeSpinner.setSelection(0);

                        break;
                }
            }
        });

        // Both groups are put on their first button, matching isDistanceMode TRUE and the later
        // draw-mode setting in onMapReady.
        segmentedButtonGroup.setPosition(0,0);
        segmentedButtonGroupDistance.setPosition(0,0);

        // The rating prompt shows only once the app is at least 10 days installed and has been
        // launched 5 times; the reminder interval is 1 day.
        AppRate.with(this)
                .setInstallDays(10)
                .setLaunchTimes(5)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener(){
                    @Override
                    public void onClickButton(int type) {

                    }
                })
                .monitor();

        AppRate.showRateDialogIfMeetsConditions(this);

        // The map loads asynchronously and onMapReady runs later; the drag listener below uses the
        // map, so it does nothing useful before that.
        final MySupportMapFragment mapFragment = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mapFragment.setOnDragListener(new MapTouchWrapper.OnDragListener() {

            @Override
            public void onDrag(MotionEvent motionEvent) {
                // Only while isDrawMode is FALSE is the touch turned into a point; otherwise the
                // map handles the gesture.
                if (!isDrawMode){

                    Log.i("ON_DRAG", "X:" + String.valueOf(motionEvent.getX()));
                    Log.i("ON_DRAG","Y:" + String.valueOf(motionEvent.getY()));

                    float itemx = motionEvent.getX();
                    float itemy = motionEvent.getY();

                    int x = Math.round(itemx);
                    int y = Math.round(itemy);

                    projection = MapsActivity.this.map.getProjection();
                    Point itemPoint = new Point(x,y);
                    // The projection maps the rounded pixel position to a LatLng for the current
                    // camera.
                    LatLng touchPosition = MapsActivity.this.map.getProjection().fromScreenLocation(itemPoint);


                    touchLatitude = touchPosition.latitude;
                    touchLongitude = touchPosition.longitude;
                    Log.i("ON_DRAG", "lat:" + touchLatitude);
                    Log.i("ON_DRAG", "long:" + touchLongitude);
                    // Every drag event adds a point, so a single stroke becomes many short
                    // segments.
                    pathPoints.add(new LatLng(touchLatitude, touchLongitude));

                    if (isDistanceMode){
                        // A segment needs two points; it joins the newest point to the one before
                        // and is drawn as a red geodesic line of width 5.
                        if (pathPoints.size() > 1) {

                            Polyline polyline = MapsActivity.this.map.addPolyline(new PolylineOptions().geodesic(true)
                                    .add(
                                            (LatLng) pathPoints.get(pathPoints.size()-1),
                                            (LatLng) pathPoints.get(pathPoints.size()-2))
                            );
                            polyline.setTag("A");
                            polyline.setColor(Color.RED);
                            polyline.setWidth(5.0F);
                            distancePolylines.add(polyline);
                        }

                    } else {
                        // Area mode calls map.clear() and draws the full polygon again on each event.
                        // The ring is closed on a copy, and myArray.get(0) always exists because a
                        // point was just added above.
                        MapsActivity.this.map.clear();
                        ArrayList myArray = (ArrayList) MapsActivity.this.pathPoints.clone();
                        myArray.add(myArray.get(0));
                        Polygon polygon = MapsActivity.this.map.addPolygon(new  PolygonOptions().geodesic(true)
                                .fillColor(0x33ff0000)
                                .addAll(myArray));
                        polygon.setTag("alpha");
                        polygon.setStrokeWidth(5.0F);
                        polygon.setStrokeColor( 0xff0000ff);
                        // Each redraw adds the new polygon here, even though map.clear() above has
                        // removed earlier ones from the map.
                        areaPolygons.add(polygon);

                    }

                    // The text is updated after each point, so the value grows while the finger
                    // moves.
                    updateDistanceText();

                }
            }
        });

        // markerCount starts at 0 on every creation.
        markerCount = 0;

        this.analytics = FirebaseAnalytics.getInstance(this);
        AppLovinSdk.initializeSdk(this.getApplicationContext());

        // Every creation removes the four saved lists and empties pathPoints, so the later loads
        // in onCreate and refreshMarkers read the keys only after this removal.
        clearSavedLists();

        h1.e_2 upgradeManager =
                h1.e_2.g(getApplicationContext());
        upgradeManager.b(MapsActivity.this, h1.j_2.DAILY,
                "https://raw.githubusercontent.com/developer/distance-app/master/version");

        // Starts the Mobile Ads SDK; the completion callback does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loads a banner with a default request; the same request object is reused for the
        // interstitial below.
        this.adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

        // The delay label starts empty and invisible.
        this.delayTextView = (TextView) findViewById(R.id.delayTextView);
        this.delayTextView.setText("");
        this.delayTextView.setVisibility(View.INVISIBLE);
        mainLayout = (RelativeLayout) findViewById(R.id.mainview);
        mainLayout.setDrawingCacheEnabled(true);
        mainLayout.buildDrawingCache();
        // The chart is set up for touch, drag, pinch and scale, with a no-data message from
        // resources.
        chart = (LineChart) findViewById(R.id.chart);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);

        // enable scaling and dragging
        chart.setScaleEnabled(true);

        chart.setPinchZoom(true);
        chart.setBackgroundColor(0x050000FF);
        chart.setNoDataTextColor(Color.BLACK);
        chart.setNoDataText(this.getResources().getString(R.string.chartempty));
        // The soft keyboard stays hidden when the window gains focus, so the search field does not
        // open it at start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        interstitialCount = 0;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loads one interstitial; until onAdLoaded runs, interstitialAd stays null and the
        // settings button falls back to opening the screen directly.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.toString());
                        // A failed load leaves interstitialAd null.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        MapsActivity.this.interstitialAd = ad;
                        Log.i("TAG", "onAdLoaded");
                        MapsActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "Ad dismissed fullscreen content.");
                                // The ad is dropped after one showing; if navigation was pending,
                                // the screen chosen by pendingTarget opens now, after the ad
                                // closes.
                                MapsActivity.this.interstitialAd = null;
                                if (MapsActivity.this.pendingAdNavigation && MapsActivity.this.pendingTarget == 1) {
                                    Intent listIntent = new Intent(MapsActivity.this, ListActivity.class);
                                    MapsActivity.this.startActivityForResult(listIntent, 1);
                                } else if (MapsActivity.this.pendingAdNavigation && MapsActivity.this.pendingTarget == 0) {
                                    Intent settingsIntent = new Intent(MapsActivity.this, SettingActivity.class);
                                    MapsActivity.this.startActivityForResult(settingsIntent, 1);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.e("TAG", "Ad failed to show fullscreen content.");
                                // A failed showing drops the ad; no screen is opened from here.
                                MapsActivity.this.interstitialAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                Log.d("TAG", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdClicked() {
                                Log.d("TAG", "Ad was clicked.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "Ad showed fullscreen content.");
                            }

                        });
                    }
                });

        // On Android M and later the runtime permission is requested at start; the answer goes to
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();

        }

        // The root view is passed only so hideKeyboard can get a window token.
        searchButton = (Button) findViewById(R.id.search_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onMapSearch(MapsActivity.this.getWindow().getDecorView().getRootView());
            }
        });


        this.mapTypeButton = (ImageButton) findViewById(R.id.buttonType);
        this.mapTypeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showMapTypeDialog();
            }
        });

        // Deleting everything asks for confirmation first; Cancel does nothing.
        this.deleteAllButton = (ImageButton) findViewById(R.id.delAll);
        this.deleteAllButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MapsActivity.this);

                builder.setTitle(MapsActivity.this.getResources().getString(R.string.delete));
                builder.setMessage(MapsActivity.this.getResources().getString(R.string.yousuredeleteall));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.setPositiveButton(MapsActivity.this.getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the saved lists and pathPoints, calls map.clear(), and drops the
                        // tracked polylines and polygons. The recomputed text then shows 0.
                        MapsActivity.this.clearSavedLists();
                        MapsActivity.this.map.clear();
                        MapsActivity.this.distancePolylines.clear();
                        MapsActivity.this.areaPolygons.clear();
                        updateDistanceText();
                    }
                });
                builder.setIcon(R.drawable.ic_if_101_warning_183416);
                builder.show();
            }
        });

        // A long press shares the displayed value as both subject and body through the system
        // chooser.
        TextView textView = (TextView) findViewById(R.id.textView);
        textView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "" + ((TextView) MapsActivity.this.findViewById(R.id.textView)).getText();
                intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                MapsActivity.this.startActivity(Intent.createChooser(intent, MapsActivity.this.getResources().getString(R.string.share)));
                return true;
            }
        });

        // Shares the displayed value with the app name as subject; the body may also get a map
        // link, as the comment inside explains.
        this.shareButton = (ImageButton) findViewById(R.id.buttonShare);
        this.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                LatLng screenPosition = MapsActivity.this.map.getCameraPosition().target;
                double latitude = screenPosition.latitude;
                double longitude = screenPosition.longitude;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                //Add data to the intent, the receiving app will decide
                //what to do with it.
                TextView textView = (TextView) MapsActivity.this.findViewById(R.id.textView);
                Boolean urlgooglemap = PreferenceManager.getDefaultSharedPreferences(MapsActivity.this).getBoolean("urlgooglemap", false);
                String shareSub = "" + textView.getText();
                String shareBody = shareSub;
                // The link is added only when the "urlgooglemap" preference is on (default off).
                // It uses the coordinates from map.getCameraPosition().target at the moment of sharing.
                if (urlgooglemap) {
                    shareBody = textView.getText() + " https://maps.google.com?q=" + latitude + "," + longitude + "";
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, MapsActivity.this.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);

                MapsActivity.this.startActivity(Intent.createChooser(intent, MapsActivity.this.getResources().getString(R.string.share)));
            }
        });

        this.imageViewOne = (ImageView) findViewById(R.id.imageView);
        this.imageViewTwo = (ImageView) findViewById(R.id.imageView2);
        this.searchEditText = (EditText) findViewById(R.id.editText);

        // initModeSpinner runs after setupSpinnerListener and finds the same spinner view again,
        // so modeSpinner is set by the time later code uses it.
        initSpinnerAdapter();
        setupSpinnerListener();
        initModeSpinner();

        this.imageViewOne.bringToFront();
        this.imageViewTwo.bringToFront();
        // Settings opens directly, unless an interstitial is shown first; in that case
        // SettingActivity starts from onAdDismissedFullScreenContent.
        this.settingsButton = (ImageButton) findViewById(R.id.setting);
        this.settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MapsActivity.this.pendingTarget = 0;
                // The ad path needs a 1-in-3 random draw and an interstitialCount above 0.
                if (new Random().nextInt(3) == 0 && MapsActivity.this.interstitialCount > 0) {
                    MapsActivity.this.pendingAdNavigation = Boolean.TRUE;
                    if (MapsActivity.this.interstitialAd != null) {
                        MapsActivity.this.interstitialAd.show(MapsActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        Intent settingsIntent = new Intent(MapsActivity.this, SettingActivity.class);
                        MapsActivity.this.startActivityForResult(settingsIntent, 1);
                        MapsActivity.this.pendingAdNavigation = Boolean.FALSE;
                    }
                } else {
                    MapsActivity.this.pendingAdNavigation = Boolean.FALSE;
                    Intent settingsIntent = new Intent(MapsActivity.this, SettingActivity.class);
                    MapsActivity.this.startActivityForResult(settingsIntent, 1);
                }
            }
        });

        // Set list
        // Load to list
        this.pendingAdNavigation = Boolean.FALSE;
        this.latitudes = new ArrayList();
        this.longitudes = new ArrayList();
        this.titles = new ArrayList();
        this.listModes = new ArrayList();

        // These loads run after clearSavedLists earlier in this method has removed the same keys.
        this.latitudes = loadStringList(this, "listlat");
        System.out.println("listlat" + this.latitudes);
        this.longitudes = loadStringList(this, "listlon");
        System.out.println("listlon" + this.longitudes);
        this.titles = loadStringList(this, "liststring");
        System.out.println("liststring" + this.titles);
        this.listModes = loadStringList(this, "listmode");
        System.out.println("listmode" + this.listModes);

        // The stored default unit is read as a long and used as the spinner position; 0 when
        // unset.
        Long defaultMode = PreferenceManager.getDefaultSharedPreferences(this).getLong("DefaultMode", 0);
        this.modeSpinner.setSelection(defaultMode.intValue());

        // The result label starts with an instruction string until the first measurement replaces
        // it.
        textView.setText(this.getResources().getString(R.string.start_text));

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Moves the camera to typed coordinates, or geocodes the text when it is not a coordinate
     * pair.
     */
    public void onMapSearch(View view) {
        EditText locationSearch = findViewById(R.id.editText);
        String location = locationSearch.getText().toString();

        // Saved for searchPlace, which reads the query and view from these fields.
        this.searchView = view;
        this.searchQuery = location;
        Boolean analyse = Boolean.TRUE;
        // Accepts "lat,lon" and "lat, lon". parseDouble trims surrounding spaces, so this first
        // block handles both forms. Each block clears analyse once it has moved the camera, so
        // only text that is not a coordinate pair goes on to searchPlace.
        if (location.contains(",")) {
            String[] parts = location.split(",");
            // Only exactly two parts count as coordinates; for example "1,2,3" skips this block.
            if (parts.length==2) {
                try {
                    Double lat = Double.parseDouble(parts[0]);
                    Double lon = Double.parseDouble(parts[1]);

                    CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
                    // Typed coordinates pass 13 to zoomTo; geocoded results in searchPlace pass
                    // 18.
                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(13);
                    this.map.moveCamera(update);
                    this.map.animateCamera(zoom);
                    hideKeyboard(view);
                    analyse = Boolean.FALSE;
                }
                 catch (NumberFormatException e) {
                }
            }
        }

        if (location.contains(", ")) {
            // Input with ", " passes through both blocks; here a parse failure sets analyse back
            // to TRUE, so the text is geocoded even if the first block moved the camera.
            String[] parts = location.split(", ");
            if (parts.length==2) {
                try {
                    Double lat = Double.parseDouble(parts[0]);
                    Double lon = Double.parseDouble(parts[1]);

                    CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
                    CameraUpdate zoom = CameraUpdateFactory.zoomTo(13);
                    this.map.moveCamera(update);
                    this.map.animateCamera(zoom);
                    hideKeyboard(view);
                    analyse = Boolean.FALSE;
                }
                 catch (NumberFormatException e) {
                     analyse = Boolean.TRUE;
                }
            }
        }

        // Any text that no block parsed as coordinates, including plain place names, goes to the
        // geocoder.
        if (analyse) {
            searchPlace();

        }


    }

    @Override
    public void onCameraMoveStarted(int reason) {
    }

    @Override
    public void onCameraMoveCanceled() {
    }

    @Override
    public void onCameraIdle() {
        Log.d("IDLE", "onCameraIdle: ");

    }

    /**
     * Recomputes the measurement and shows it with the unit label from the spinner; for example
     * 12345.678 m at length position 1 becomes 12.35 and shows as "12.35 " plus the label.
     */
    public void updateDistanceText() {
        Log.d("settext", "settext");
        String modeLength = this.modeSpinner.getSelectedItem().toString();
        // ArrayAdapter uses the position as the item id, so this is the selected position that the
        // convert methods switch on.
        int selectedLengthModePosition = (int) modeSpinner.getSelectedItemId();
        TextView textView = (TextView) findViewById(R.id.textView);
        double distance;

        if (this.isDistanceMode){
            distance =  convertLengthUnit(selectedLengthModePosition, computePathLength()).doubleValue();
        } else {

            distance = convertAreaUnit(selectedLengthModePosition, computeAreaSquareMeters()).doubleValue();
        }
        // Locale.US number formatting uses a comma as thousands separator and a dot for decimals;
        // for example 12345.68 shows as 12,345.68 on any device.
        textView.setText(String.format("%s %s", NumberFormat.getNumberInstance(Locale.US).format(distance), modeLength));
    }

    /**
     * Geocodes searchQuery to one address and moves the camera there at zoom 18, or shows a
     * no-result alert.
     */
    public void searchPlace() {
        List<Address> addressList;

        Log.d("trytextsearchs" , this.searchQuery);

        String addressLocation = this.searchQuery;
        View v = this.searchView;

        // TextUtils.isEmpty is true for both null and "", so an empty query returns before the
        // geocoder is built.
        if (TextUtils.isEmpty(addressLocation)) {
            return;
        }
        if (addressLocation == null) {
            return;
        }

        Geocoder geocoder = new Geocoder(this);
        try{
            // Asks for at most one result; a null list returns without any message.
            addressList = geocoder.getFromLocationName(addressLocation,1);
            if (addressList == null) {return;}

            if (addressList.size() > 0) {
                Address address = addressList.get(0);
                CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(18);
                this.map.moveCamera(update);
                this.map.animateCamera(zoom);
                hideKeyboard(v);
            } else {
                AlertDialog.Builder builderIL;
                // From Lollipop the alert uses the Material alert theme; older versions use the
                // default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builderIL = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builderIL = new AlertDialog.Builder(MapsActivity.this);
                }

                builderIL.setIcon(R.drawable.ic_if_101_warning_183416);
                builderIL.setTitle(getResources().getString(R.string.action)).setMessage(getResources().getString(R.string.no_result))
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        } catch (IOException e) {
            // Geocoder network or service errors are only printed; the camera and the UI stay as
            // they were.
            e.printStackTrace();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Converts square metres to the unit at the given spinner position by dividing by that unit's
     * size in square metres and rounding to two decimals. For example 2,500,000 at position 1
     * gives 2.5, and 25,000 at position 7 gives 2.5.
     */
    public Double convertAreaUnit(int selectedLengthModePosition, Double area){
        Double areaResult = 0.0;
        switch (selectedLengthModePosition) {
            case 0:
                areaResult = roundTo(area, 2);
                break;
            case 1:
                areaResult = roundTo(area / 1000000, 2);
                break;
            case 2:
                areaResult = roundTo(area/ 4046.8564224,2);
                break;
            case 3:
                areaResult = roundTo(area/ 0.83612736,2);
                break;
            case 4:
                areaResult = roundTo(area/ 0.09290304,2);
                break;
            case 5:
                areaResult = roundTo(area/ 2589988.110336,2);
                break;
            case 6:
                areaResult = roundTo(area/ 100,2);
                break;
            case 7:
                areaResult = roundTo(area/ 10000,2);
                break;
            case 8:
                areaResult = roundTo(area/ 647497.027584,2);
                break;
            case 9:
                areaResult = roundTo(area/ 1011.7141056,2);
                break;
            case 10:
                areaResult = roundTo(area/ 25.29285264,2);
                break;
            case 11:
                areaResult = roundTo(area/ 93239571.9721,2);
                break;
            case 12:
                areaResult = roundTo(area/ 1600,2);
                break;
            case 13:
                areaResult = roundTo(area / 400,2);
                break;
            case 14:
                areaResult = roundTo(area / 4,2);
                break;
            case 15:
                areaResult = roundTo(area / 1.62,2);
                break;
            case 16:
                areaResult = roundTo(area / 3.306,2);
                break;
            case 17:
                areaResult = roundTo(area / 60000,2);
                break;
            case 18:
                areaResult = roundTo(area / 80937.128,2);
                break;
            case 19:
                areaResult = roundTo(area / 3418.89,2);
                break;
            // Positions outside 0 to 19 return 0.0.
            default:
                break;
        }
        return areaResult;
    }

    /**
     * Converts metres to the unit at the given spinner position by multiplying or dividing by a
     * fixed factor and rounding to two decimals. For example 2500 at position 1 gives 2.5, and
     * 3704 at position 5 gives 2.0.
     */
    public Double convertLengthUnit(int selectedLengthModePosition, Double distance) {
        Double distanceResult = 0.0;

        switch (selectedLengthModePosition){
            case 0:
                distanceResult = roundTo(distance,2);
                break;
            case 1:
                distanceResult = roundTo(distance/1000,2);
                break;
            case 2:
                distanceResult = roundTo(distance * 3.2808399,2);
                break;
            case 3:
                distanceResult = roundTo(distance * 0.000621371192, 2);
                break;
            case 4:
                distanceResult = roundTo(distance * 1.09361,2);
                break;
            case 5:
                distanceResult = roundTo(distance /1852, 2);
                break;
            // Positions outside 0 to 5 return 0.0.
            default:
                break;
        }
        return distanceResult;
    }

    /**
     * Finds the unit spinner again from the layout; it is the same view that setupSpinnerListener
     * stored.
     */
    public void initModeSpinner() {
        this.modeSpinner = (Spinner) findViewById(R.id.spinner1);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPause", "onPause");
        // Only a connected client is touched. onResume reconnects it, and onRestart repeats the
        // request from onConnected.
        if (this.apiClient != null && this.apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(this.apiClient, this);
        }
    }

    /**
     * Only request code 99 is handled. On grant, the location client is built unless one exists
     * and the my-location layer is turned on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,   String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 99: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // A client built earlier by onMapReady is kept, so no second client is
                        // created.
                        if (this.apiClient == null) {
                            connectApiClient();
                        }

                        this.map.setMyLocationEnabled(true);
                    }

                }
                return;
            }

        }
    }

    /**
     * Calls onConnected again to re-request the updates that onPause removed; this needs apiClient
     * to exist.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onConnected(Bundle.EMPTY);
    }

    /**
     * Reconnects location, reads the hosts file for ad blocking, rebuilds the markers and applies
     * the crosshair preference.
     */
    @Override
    public void onResume() {
        Log.d("onResume", "onResume");
        if (this.apiClient != null) {
            Log.d("mGoogleApiClient", "mGoogleApiClient");

            // A client that exists but is not connected connects again, and onConnected then
            // follows.
            if (!this.apiClient.isConnected()) {
                this.apiClient.connect();
            }
        }
        // Detect ad blocking through entries in the hosts file
        try {
            String text;
            // The first line that contains admob and does not match the comment pattern sets
            // adBlocked and stops reading; a missing file or a read error leaves the flag as it
            // was.
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream("/etc/hosts")));

            while ((text = br.readLine()) != null) {
                if (text.contains("admob") && !text.matches("^ *#")) {
                    this.adBlocked = Boolean.TRUE;
                    Log.d("BLOCK", "BLOCK");
                    break;
                }
            }
            br.close();

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("onResume", "onResume");

        // The markers are rebuilt on each resume, which also applies any activeMarkerIndex set by
        // onActivityResult.
        this.refreshMarkers();
        Log.d("refreshMarker onResume", "refreshMarker onResume");

        // showLastMarker starts FALSE. When it is TRUE, the newest marker gets showInfoWindow() after the
        // rebuild.
        if (this.showLastMarker) {
            if (!(this.markers == null || this.markers.isEmpty())) {

                ((Marker) this.markers.get(this.markers.size() - 1)).showInfoWindow();
            }
        }


        // The crosshair is shown unless the Crosshair preference is false; it defaults to true.
        Boolean crosshair = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Crosshair", true);
        this.crosshairView = (ImageView) findViewById(R.id.crossair);
        if (crosshair) {
            this.crosshairView.setVisibility(View.VISIBLE);

        } else {
            this.crosshairView.setVisibility(View.INVISIBLE);

        }

        super.onResume();
    }



    /**
     * The same flag goes to both gesture setters of map.getUiSettings(). With TRUE (mode position 0) onDrag records
     * nothing; with FALSE, drags add path points.
     */
    protected void applyDrawMode(Boolean isDrawMode) {
        map.getUiSettings().setScrollGesturesEnabled(isDrawMode);
        map.getUiSettings().setZoomGesturesEnabled(isDrawMode);
    }

    /**
     * Converts degrees to radians; for example 180 gives π.
     */
    public double toRadians(double deg) {
        return deg * Math.PI / 180.0;
    }
}
