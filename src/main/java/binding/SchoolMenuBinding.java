/*
 * Holds the school menu's scroll view root and its eleven MaterialCardView menu cards. Each is set
 * once by the constructor and read directly by the screen. getRoot returns the scroll view.
 */
package binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the school menu screen: eleven menu cards in a scroll view.
 */
public final class SchoolMenuBinding implements ViewBinding {

    public final NestedScrollView root;

    /**
     * Five cards are numbered rather than named. In argument order, card5 comes between
     * userAccountsCard and adminCard, not right after card4.
     */
    public final MaterialCardView card1;
    public final MaterialCardView card2;
    public final MaterialCardView card3;
    public final MaterialCardView card4;
    public final MaterialCardView accountsCard;
    public final MaterialCardView userAccountsCard;
    public final MaterialCardView card5;
    public final MaterialCardView adminCard;
    public final MaterialCardView studentCard;
    public final MaterialCardView feeCard;
    public final MaterialCardView smsCard;

    /**
     * All eleven card parameters share one type, so their position here is the only thing that
     * ties each card to its field.
     */
    public SchoolMenuBinding(NestedScrollView root, MaterialCardView card1, MaterialCardView card2,
            MaterialCardView card3, MaterialCardView card4, MaterialCardView accountsCard,
            MaterialCardView userAccountsCard, MaterialCardView card5, MaterialCardView adminCard,
            MaterialCardView studentCard, MaterialCardView feeCard, MaterialCardView smsCard) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.accountsCard = accountsCard;
        this.userAccountsCard = userAccountsCard;
        this.card5 = card5;
        this.adminCard = adminCard;
        this.studentCard = studentCard;
        this.feeCard = feeCard;
        this.smsCard = smsCard;
    }

    @Override
    public View getRoot() {
        // Returns the NestedScrollView root as a View.
        return root;
    }
}
