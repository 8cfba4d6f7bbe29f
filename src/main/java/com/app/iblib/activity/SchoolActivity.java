/*
 * Menu of cards for school features. onCreate requires eleven cards and a Flow in the inflated
 * layout, builds the binding, and gives each card its own SchoolMenuClickListener with a different
 * integer. onResume reads the stored user again each time the screen comes back. It then shows or
 * hides six cards based on the login type and role list, so a session change made elsewhere is
 * reflected on return.
 */
package com.app.iblib.activity;

import app.listeners.SchoolMenuClickListener;

import binding.SchoolMenuBinding;

import app.ui.SessionManager;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

public class SchoolActivity extends AppCompatActivity {
	public static final int DEFAULT_VALUE = 0;
	public SchoolMenuBinding binding;
	/**
	 * Holds this activity so onResume can pass it as the context for SessionManager.
	 */
	public final SchoolActivity activity = this;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		View view = getLayoutInflater().inflate(2131558477, null, false);
		// Same pattern as elsewhere: missingId is set before each lookup, so the throw at the end
		// names the first view that was not found.
		int missingId = 2131362001;
		MaterialCardView view1 = (MaterialCardView) c_2.d(2131362001, view);
		if (view1 != null) {
			missingId = 2131362002;
			MaterialCardView view2 = (MaterialCardView) c_2.d(2131362002, view);
			if (view2 != null) {
				missingId = 2131362003;
				MaterialCardView view3 = (MaterialCardView) c_2.d(2131362003, view);
				if (view3 != null) {
					missingId = 2131362004;
					MaterialCardView view4 = (MaterialCardView) c_2.d(2131362004, view);
					if (view4 != null) {
						missingId = 2131362005;
						MaterialCardView view5 = (MaterialCardView) c_2.d(2131362005, view);
						if (view5 != null) {
							missingId = 2131362006;
							MaterialCardView view6 = (MaterialCardView) c_2.d(2131362006, view);
							if (view6 != null) {
								missingId = 2131362007;
								MaterialCardView view7 = (MaterialCardView) c_2.d(2131362007, view);
								if (view7 != null) {
									missingId = 2131362008;
									MaterialCardView view8 = (MaterialCardView) c_2.d(2131362008, view);
									if (view8 != null) {
										missingId = 2131362009;
										MaterialCardView view9 = (MaterialCardView) c_2.d(2131362009, view);
										if (view9 != null) {
											missingId = 2131362010;
											MaterialCardView view10 = (MaterialCardView) c_2.d(2131362010, view);
											if (view10 != null) {
												missingId = 2131362013;
												MaterialCardView view11 = (MaterialCardView) c_2.d(2131362013, view);
												if (view11 != null) {
													missingId = 2131362329;
													// The Flow is only required to be present. It is not
													// passed to the binding.
													if ((Flow) c_2.d(2131362329, view) != null) {
														NestedScrollView root = (NestedScrollView) view;
														binding = new SchoolMenuBinding(root, view1, view2, view3, view4,
																view5, view6, view7, view8, view9, view10, view11);
														setContentView(root);

														var actionBar = getSupportActionBar();
														if (actionBar != null) {
															actionBar.setDisplayHomeAsUpEnabled(true);
															actionBar.setDisplayShowHomeEnabled(true);
														}

														((MaterialCardView) binding.card1).setOnClickListener(new SchoolMenuClickListener(this, 0));
														((MaterialCardView) binding.card2).setOnClickListener(new SchoolMenuClickListener(this, 3));
														((MaterialCardView) binding.card3).setOnClickListener(new SchoolMenuClickListener(this, 4));
														((MaterialCardView) binding.card4).setOnClickListener(new SchoolMenuClickListener(this, 5));
														((MaterialCardView) binding.accountsCard).setOnClickListener(new SchoolMenuClickListener(this, 6));
														((MaterialCardView) binding.userAccountsCard).setOnClickListener(new SchoolMenuClickListener(this, 7));
														((MaterialCardView) binding.card5).setOnClickListener(new SchoolMenuClickListener(this, 8));
														((MaterialCardView) binding.adminCard).setOnClickListener(new SchoolMenuClickListener(this, 9));
														((MaterialCardView) binding.studentCard).setOnClickListener(new SchoolMenuClickListener(this, 10));
														((MaterialCardView) binding.feeCard).setOnClickListener(new SchoolMenuClickListener(this, 1));
														((MaterialCardView) binding.smsCard).setOnClickListener(new SchoolMenuClickListener(this, 2));
														// Reached only after all eleven listeners are
														// attached; the integers 0 through 10 given to them
														// are each used exactly once.
														return;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the twelve lookups above returned null.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Up simply closes this screen. Unlike the referral screen, there is no alternative
			// destination.
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		// Visibility is recomputed on every resume rather than once in onCreate, so it follows
		// whatever user is stored at that moment.
		super.onResume();
		var user = SessionManager.createPreferences(activity).getUser();
		// CLIENT_ADMIN sees the SMS card whatever its roles; any other login type needs the SMS
		// role. Example: a STUDENT whose roles hold only FEE gets the SMS card hidden and the fee
		// card shown.
		if ("CLIENT_ADMIN".equals(user.getLoginType())
			|| user.getRoles().contains("SMS")) {
			((MaterialCardView) this.binding.smsCard).setVisibility(View.VISIBLE);
		} else {
			((MaterialCardView) this.binding.smsCard).setVisibility(View.GONE);
		}
		if ("CLIENT_ADMIN".equals(user.getLoginType())
			|| user.getRoles().contains("FEE")) {
			((MaterialCardView) this.binding.feeCard).setVisibility(View.VISIBLE);
		} else {
			((MaterialCardView) this.binding.feeCard).setVisibility(View.GONE);
		}

		// Same rule as above for the accounts card, keyed on the ACCOUNTS role.
		if ("CLIENT_ADMIN".equals(user.getLoginType()) || user.getRoles().contains("ACCOUNTS")) {
			((MaterialCardView) this.binding.accountsCard).setVisibility(View.VISIBLE);
		} else {
			((MaterialCardView) this.binding.accountsCard).setVisibility(View.GONE);
		}

		// Same rule for the user accounts card, keyed on the USER-ACCOUNTS role.
		if ("CLIENT_ADMIN".equals(user.getLoginType()) || user.getRoles().contains("USER-ACCOUNTS")) {
			((MaterialCardView) this.binding.userAccountsCard).setVisibility(View.VISIBLE);
		} else {
			((MaterialCardView) this.binding.userAccountsCard).setVisibility(View.GONE);
		}
		// Depends only on login type, not roles. Only SUPER_ADMIN, ADMIN and SALES see the admin
		// card, so CLIENT_ADMIN does not.
		if ("SUPER_ADMIN".equals(user.getLoginType()) || "ADMIN".equals(user.getLoginType())
				|| "SALES".equals(user.getLoginType())) {
			((MaterialCardView) this.binding.adminCard).setVisibility(View.VISIBLE);
		} else {
			((MaterialCardView) this.binding.adminCard).setVisibility(View.GONE);
		}
		// Inverted check: the student card is hidden for STUDENT, GUARDIAN and GUEST, and shown
		// for any other login type, including a null one, since equals on a constant is false for
		// null.
		if ("STUDENT".equals(user.getLoginType()) || "GUARDIAN".equals(user.getLoginType())
				|| "GUEST".equals(user.getLoginType())) {
			((MaterialCardView) this.binding.studentCard).setVisibility(View.GONE);
		} else {
			((MaterialCardView) this.binding.studentCard).setVisibility(View.VISIBLE);
		}
	}
}
