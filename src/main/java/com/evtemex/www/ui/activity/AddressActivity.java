/*
 * Edits a delivery address: contact name, phone, street details and a province/city/area chosen on
 * three linked wheels. loadIntentData must run before initViews, because initViews fills the text
 * fields from what it read. initViews also uses that AddressData to find the prefilled region,
 * falling back to first entries. The selected Province, City and Area objects are the shared
 * state: the wheel listeners receive this activity, and submitAddress sends their ids with the
 * typed text. chooseShowing tracks whether the chooser overlay is open so back can close it first.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Area;
import com.evtemex.www.bean.City;
import com.evtemex.www.bean.Province;
import com.evtemex.www.util.AddressData;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.TitleBar;
import com.evtemex.www.widget.WheelView;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends Activity {
	private TitleBar titleBar;
	private WheelView provinceWheel;
	WheelView cityWheel;
	WheelView areaWheel;
	private Button closeButton;
	private Button finishButton;
	private Button addOkButton;
	LinearLayout topBlackLayout;
	LinearLayout chooseAreaLayout;
	private LinearLayout editAreaLayout;
	TextView areaInfoText;

	private ArrayList<String> provinceNames;
	ArrayList<String> cityNames;
	ArrayList<String> areaNames;

	/**
	 * The current region choice. City or area is null when the level above has no entries, and
	 * submitAddress then leaves that id out.
	 */
	Province selectedProvince;
	City selectedCity;
	Area selectedArea;

	List<Province> provinces;
	List<City> cities;
	List<Area> areas;

	AddressData addressData;

	EditText contactEdit;
	EditText phoneEdit;
	EditText detailEdit;
	private String contactName;
	private String contactPhone;
	private String detailAddress;
	private String provinceId;
	private String provinceName;
	private String cityId;
	private String cityName;
	private String areaId;
	private String areaName;
	/**
	 * Reused buffer for the "province city area" label; loadIntentData empties it before
	 * appending.
	 */
	private StringBuffer addressInfo = new StringBuffer();

	/**
	 * True while the chooser overlay is visible; onBackPressed reads and resets it.
	 */
	boolean chooseShowing = false;

	Handler handler = new AddressHandler(this);

	/**
	 * Reads the prefilled address from the intent. onCreate calls this once, so what the user
	 * typed stays when the screen resumes.
	 */
	private void loadIntentData() {
		addressData = new AddressData();
		addressData.init(this);
		provinceNames = addressData.getProvinceNames();
		contactName = getIntent().getStringExtra("name");
		contactPhone = getIntent().getStringExtra("phone");
		detailAddress = getIntent().getStringExtra("address");
		provinceName = getIntent().getStringExtra("province");
		addressInfo.setLength(0);
		// A province name that is null, empty or the literal "null" counts as absent and leaves
		// the label empty. Example: province "P", city "C", area "A" gives the label "P C A".
		if (provinceName != null && !"".equals(provinceName) && !"null".equals(provinceName)) {
			cityName = getIntent().getStringExtra("city");
			areaName = getIntent().getStringExtra("area");
			addressInfo.append(provinceName).append(" ").append(cityName).append(" ").append(areaName);
		}
		// The ids are read whether or not a province name was present; initViews decides which
		// entries they select.
		provinceId = getIntent().getStringExtra("pid");
		cityId = getIntent().getStringExtra("cid");
		areaId = getIntent().getStringExtra("aid");
	}

	private void initViews() {
		provinceWheel = (WheelView) findViewById(R.id.wv_provinces);
		cityWheel = (WheelView) findViewById(R.id.wv_cities);
		areaWheel = (WheelView) findViewById(R.id.wv_areas);
		closeButton = (Button) findViewById(R.id.btn_close);
		finishButton = (Button) findViewById(R.id.btn_finish);
		addOkButton = (Button) findViewById(R.id.btn_adda_OK);
		topBlackLayout = (LinearLayout) findViewById(R.id.ll_address_topblack);
		chooseAreaLayout = (LinearLayout) findViewById(R.id.ll_address_choose);
		editAreaLayout = (LinearLayout) findViewById(R.id.ll_edit_area);
		areaInfoText = (TextView) findViewById(R.id.tv_area_info);
		contactEdit = (EditText) findViewById(R.id.et_contact);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		detailEdit = (EditText) findViewById(R.id.et_detail_info);

		contactEdit.setText(contactName);
		phoneEdit.setText(contactPhone);
		detailEdit.setText(detailAddress);
		areaInfoText.setText(addressInfo.toString());

		// Wheel positions default to 0, so any id that is absent or not found selects the first
		// entry.
		int selectProvince = 0;
		int selectCity = 0;
		int selectArea = 0;

		provinces = addressData.getProvinces();
		// An empty or "0" id means no choice, so the first province's id is used. provinces must
		// not be empty, or get(0) throws.
		if (TextUtils.isEmpty(provinceId) || "0".equals(provinceId)) {
			provinceId = provinces.get(0).getId();
		} else {
			for (int i = 0; i < provinces.size(); i++) {
				if (provinceId.equals(provinces.get(i).getId())) {
					selectProvince = i;
					break;
				}
			}
		}
		// getCities may return null; each later use of cities checks for that.
		cities = addressData.getCities(provinceId);
		if (cities != null && !TextUtils.isEmpty(cityId) && !"0".equals(cityId)) {
			for (int i = 0; i < cities.size(); i++) {
				if (cityId.equals(cities.get(i).getId())) {
					selectCity = i;
					break;
				}
			}
		} else {
			// With no usable city id, the first city is taken, or "" when the province has none;
			// the area lookup below uses that value.
			if (cities == null || cities.size() == 0) {
				cityId = "";
			} else {
				cityId = cities.get(0).getId();
			}
		}
		// There is no fallback for areaId: when it is empty, "0" or unmatched, position 0 is
		// selected.
		areas = addressData.getAreas(cityId);
		if (areas != null && !TextUtils.isEmpty(areaId) && !"0".equals(areaId)) {
			for (int i = 0; i < areas.size(); i++) {
				if (areaId.equals(areas.get(i).getId())) {
					selectArea = i;
					break;
				}
			}
		}

		// Turns indices into objects; a missing or empty city or area list leaves that selection
		// null.
		selectedProvince = provinces.get(selectProvince);
		if (cities == null || cities.size() == 0) {
			selectedCity = null;
		} else {
			selectedCity = cities.get(selectCity);
		}
		if (areas == null || areas.size() == 0) {
			selectedArea = null;
		} else {
			selectedArea = areas.get(selectArea);
		}

		provinceWheel.setData(provinceNames);
		cityNames = addressData.getCityNames(selectedProvince.getId());
		// With no city selected, area names are requested for an empty id.
		areaNames = addressData.getAreaNames((selectedCity == null ? "" : selectedCity.getId()));
		cityWheel.setData(cityNames);
		areaWheel.setData(areaNames);

		// setDefault moves each wheel to the computed position after its data has been set.
		provinceWheel.setDefault(selectProvince);
		cityWheel.setDefault(selectCity);
		areaWheel.setDefault(selectArea);
		provinceWheel.setOnSelectListener(new ProvinceSelectListener(this));
		cityWheel.setOnSelectListener(new CitySelectListener(this));
		areaWheel.setOnSelectListener(new AreaSelectListener(this));
		editAreaLayout.setOnClickListener(new EditAreaClickListener(this));
		closeButton.setOnClickListener(new CloseClickListener(this));
		finishButton.setOnClickListener(new FinishClickListener(this));
		addOkButton.setOnClickListener(new AddOkClickListener(this));
	}

	/**
	 * Sends the form with a PUT to the save URL built from the user token. With no network it
	 * shows a toast and sends nothing. The text fields go as typed, with no checks here, and
	 * SubmitCallback handles the reply.
	 */
	final void submitAddress() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "网络连接出错");
		} else {
			String token = UserSession.getInstance().getUserToken(this);
			String url = ApiUrls.getAddressSaveUrl(this, "" + token);
			Map<String, String> params = new HashMap<>();
			// Ids are joined to "" to make strings; cityId and areaId are sent only when a city or
			// area is selected.
			params.put("provinceId", "" + selectedProvince.getId());
			if (selectedCity != null)
				params.put("cityId", "" + selectedCity.getId());
			if (selectedArea != null)
				params.put("areaId", "" + selectedArea.getId());
			params.put("address", detailEdit.getText().toString());
			params.put("name", contactEdit.getText().toString());
			params.put("phone", phoneEdit.getText().toString());
			new OkHttpRequest.Builder().url(url).params(params).put(new SubmitCallback(this));
		}
	}

	@Override
	public void onBackPressed() {
		// With the chooser open, back only hides the overlay and the chooser; a second back leaves
		// the screen.
		if (chooseShowing) {
			topBlackLayout.setVisibility(View.GONE);
			chooseAreaLayout.setVisibility(View.GONE);
			chooseShowing = false;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);

		titleBar = (TitleBar) findViewById(R.id.titlebar);
		titleBar.setTitle("添加地址");
		titleBar.setLeftImage(R.drawable.back);
		titleBar.setLeftClickListener(new TitleBackClickListener(this));

		// Order matters: initViews reads the fields and the AddressData that are set here.
		loadIntentData();

		initViews();
		return;
	}

	@Override
	protected void onPause() {
		super.onPause();
		return;
	}

	@Override
	protected void onResume() {
		super.onResume();
		return;
	}

	@Override
	protected void onStop() {
		super.onStop();
		return;
	}

}
