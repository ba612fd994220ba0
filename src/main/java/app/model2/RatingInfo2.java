/*
 * Immutable rating summary whose equality, hash and text form all cover the same four fields.
 */
package app.model2;


public final class RatingInfo2 {
    public final boolean rateByCurrentUser;
    public final int likes;
    public final int dislikes;
    public final int rating;

    /**
     * Arguments come in the order rating, likes, dislikes, rateByCurrentUser, which differs from
     * the field declaration order.
     */
    public RatingInfo2(int rating, int likes, int dislikes, boolean rateByCurrentUser) {
        this.rateByCurrentUser = rateByCurrentUser;
        this.likes = likes;
        this.dislikes = dislikes;
        this.rating = rating;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RatingInfo2)) {
            return false;
        }
        RatingInfo2 other = (RatingInfo2) object;
        if (this.rating != other.rating) {
            return false;
        }
        if (rateByCurrentUser != other.rateByCurrentUser) {
            return false;
        }
        if (likes != other.likes) {
            return false;
        }
        return dislikes == other.dislikes;
    }

    /**
     * Folds the fields in equals order with multiplier 31. For rating 1, false (hash 1237), likes
     * 2 and dislikes 3: (1*31+1237)*31 = 39308, then (39308+2)*31 = 1218610, plus 3 gives 1218613.
     * Equal objects therefore share a hash.
     */
    public final int hashCode() {
        int hash = Integer.hashCode(this.rating);
        int combined = (hash * 31 + Boolean.hashCode(rateByCurrentUser)) * 31;
        combined = (combined + Integer.hashCode(likes)) * 31;
        return Integer.hashCode(dislikes) + combined;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingInfoObject(rating=");
        sb.append(rating);
        sb.append(", rateByCurrentUser=");
        sb.append(rateByCurrentUser);
        sb.append(", likes=");
        sb.append(likes);
        sb.append(", dislikes=");
        sb.append(dislikes);
        sb.append(")");
        return sb.toString();
    }
}
