/*
 * Holds one member's profile as 55 string fields and carries it between Android components through
 * a Parcel. The only constructor reads from a Parcel, so in this class an instance is created
 * through CREATOR.createFromParcel, and writeToParcel produces the matching stream. Both methods
 * walk the fields in one fixed order, and that order is the whole wire format: there are no
 * per-field tags or lengths, so a string's position alone decides which field it lands in. After
 * construction, setCatalogueUrl is the only method that changes state; the getters hand back
 * exactly what was read.
 */
package com.brivotra.clubapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberData implements Parcelable
{
    /**
     * Every field is a plain String, including the ones named like dates, flags or codes; nothing
     * here parses or checks them, so any of them may be null or hold any text the sender wrote.
     */
    private String FamilyId;
    private String MemberId;
    private String Name;
    private String Guardian;
    /**
     * DOB is stored as received; there is no date conversion, so its format is whatever the
     * sending side used.
     */
    private String DOB;
    private String Gender;
    private String Email;
    private String Email1;
    private String Mobile;
    private String Mobile1;
    private String Mobile2;
    private String BloodGroup;
    private String NativePlace;
    private String HomeAddress;
    private String HomeAreaCode;
    private String HomePincode;
    private String HomeCityCode;
    private String HomeStateCode;
    private String HomePhone;
    private String HomeCentrex;
    private String Occupation;
    private String BusinessType;
    private String OfficeAddress;
    private String OfficeAreaCode;
    private String OfficePincode;
    private String OfficeCityCode;
    private String OfficeStateCode;
    private String OfficePhone;
    private String OfficeCentrex;
    private String Food;
    private String Hobbies;
    private String Recognition;
    private String MembershipNo;
    private String MembershipType;
    private String MemberJoiningDate;
    /**
     * HasPartner and HasChildren are strings rather than booleans, so callers must compare their
     * contents themselves.
     */
    private String HasPartner;
    private String DateOfMarriage;
    private String HasChildren;
    private String ImageUrl;
    private String CoverUrl;
    private String FacebookUrl;
    private String TwitterUrl;
    private String LinkedinUrl;
    private String WebsiteUrl;
    private String InLawName;
    private String InLawAddress1;
    private String InLawAddress2;
    private String InLawAddress3;
    private String InLawAddress4;
    private String InLawAddress5;
    private String Extra1;
    private String Extra2;
    private String Religion;
    /**
     * Declaration order does not matter for parceling; only the order of the write and read calls
     * does, and there Extra3 follows CatalogueUrl.
     */
    private String Extra3;
    private String CatalogueUrl;

    public String getCatalogueUrl() {
        return CatalogueUrl;
    }

    /**
     * Because writeToParcel includes CatalogueUrl, a value set here survives a parcel round trip.
     */
    public void setCatalogueUrl(String catalogueUrl) {
        CatalogueUrl = catalogueUrl;
    }

    /**
     * Returns the last string in the parcel, or null if the sender wrote null there.
     */
    public String getExtra3() {
        return Extra3;
    }

    // Does nothing; Extra3 is only filled from a parcel.
    public void setExtra3(String extra3) {
    }

    /**
     * These getters return the stored reference with no defaulting, so every caller must handle
     * null for any field the sender left unset.
     */
    public String getFamilyId() {
        return FamilyId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getName() {
        return Name;
    }

    public String getGuardian() {
        return Guardian;
    }

    public String getDOB() {
        return DOB;
    }

    public String getGender() {
        return Gender;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmail1() {
        return Email1;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getMobile1() {
        return Mobile1;
    }

    public String getMobile2() {
        return Mobile2;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public String getNativePlace() {
        return NativePlace;
    }

    public String getHomeAddress() {
        return HomeAddress;
    }

    public String getHomeAreaCode() {
        return HomeAreaCode;
    }

    public String getHomePincode() {
        return HomePincode;
    }

    public String getHomeCityCode() {
        return HomeCityCode;
    }

    public String getHomeStateCode() {
        return HomeStateCode;
    }

    public String getHomePhone() {
        return HomePhone;
    }

    public String getHomeCentrex() {
        return HomeCentrex;
    }

    public String getOccupation() {
        return Occupation;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public String getOfficeAddress() {
        return OfficeAddress;
    }

    public String getOfficeAreaCode() {
        return OfficeAreaCode;
    }

    public String getOfficePincode() {
        return OfficePincode;
    }

    public String getOfficeCityCode() {
        return OfficeCityCode;
    }

    public String getOfficeStateCode() {
        return OfficeStateCode;
    }

    public String getOfficePhone() {
        return OfficePhone;
    }

    public String getOfficeCentrex() {
        return OfficeCentrex;
    }

    public String getFood() {
        return Food;
    }

    public String getHobbies() {
        return Hobbies;
    }

    public String getRecognition() {
        return Recognition;
    }

    public String getMembershipNo() {
        return MembershipNo;
    }

    public String getMembershipType() {
        return MembershipType;
    }

    public String getMemberJoiningDate() {
        return MemberJoiningDate;
    }

    /**
     * Returns the raw string; turning it into a yes or no is left to the caller.
     */
    public String getHasPartner() {
        return HasPartner;
    }

    public String getDateOfMarriage() {
        return DateOfMarriage;
    }

    public String getHasChildren() {
        return HasChildren;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public String getFacebookUrl() {
        return FacebookUrl;
    }

    public String getTwitterUrl() {
        return TwitterUrl;
    }

    public String getLinkedinUrl() {
        return LinkedinUrl;
    }

    public String getWebsiteUrl() {
        return WebsiteUrl;
    }

    public String getInLawName() {
        return InLawName;
    }

    public String getInLawAddress1() {
        return InLawAddress1;
    }

    public String getInLawAddress2() {
        return InLawAddress2;
    }

    public String getInLawAddress3() {
        return InLawAddress3;
    }

    public String getInLawAddress4() {
        return InLawAddress4;
    }

    public String getInLawAddress5() {
        return InLawAddress5;
    }

    public String getExtra1() {
        return Extra1;
    }

    public String getExtra2() {
        return Extra2;
    }

    public String getReligion() {
        return Religion;
    }

    /**
     * Returns 0 because the object flattens only to strings and holds no file descriptors, so the
     * CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 55 fields in the same order the Parcel constructor reads them back, one for one.
     * Inserting, removing or moving a line here without the same change there shifts every later
     * value into the wrong field. A null field is written as a null marker by Parcel.writeString
     * and reads back as null, so nulls never shift positions. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FamilyId);
        dest.writeString(MemberId);
        dest.writeString(Name);
        dest.writeString(Guardian);
        dest.writeString(DOB);
        dest.writeString(Gender);
        dest.writeString(Email);
        dest.writeString(Email1);
        dest.writeString(Mobile);
        dest.writeString(Mobile1);
        dest.writeString(Mobile2);
        dest.writeString(BloodGroup);
        dest.writeString(NativePlace);
        dest.writeString(HomeAddress);
        dest.writeString(HomeAreaCode);
        dest.writeString(HomePincode);
        dest.writeString(HomeCityCode);
        dest.writeString(HomeStateCode);
        dest.writeString(HomePhone);
        dest.writeString(HomeCentrex);
        dest.writeString(Occupation);
        dest.writeString(BusinessType);
        dest.writeString(OfficeAddress);
        dest.writeString(OfficeAreaCode);
        dest.writeString(OfficePincode);
        dest.writeString(OfficeCityCode);
        dest.writeString(OfficeStateCode);
        dest.writeString(OfficePhone);
        dest.writeString(OfficeCentrex);
        dest.writeString(Food);
        dest.writeString(Hobbies);
        dest.writeString(Recognition);
        dest.writeString(MembershipNo);
        dest.writeString(MembershipType);
        dest.writeString(MemberJoiningDate);
        dest.writeString(HasPartner);
        dest.writeString(DateOfMarriage);
        dest.writeString(HasChildren);
        dest.writeString(ImageUrl);
        dest.writeString(CoverUrl);
        dest.writeString(FacebookUrl);
        dest.writeString(TwitterUrl);
        dest.writeString(LinkedinUrl);
        dest.writeString(WebsiteUrl);
        dest.writeString(InLawName);
        dest.writeString(InLawAddress1);
        dest.writeString(InLawAddress2);
        dest.writeString(InLawAddress3);
        dest.writeString(InLawAddress4);
        dest.writeString(InLawAddress5);
        dest.writeString(Extra1);
        dest.writeString(Extra2);
        dest.writeString(Religion);
        // CatalogueUrl is written before Extra3, and the constructor reads them in that order;
        // ProfileData uses the opposite order for these two, so a parcel from one class read as
        // the other swaps those values.
        dest.writeString(CatalogueUrl);
        dest.writeString(Extra3);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds a MemberData
     * from a Parcel or Bundle; reading fails without it.
     */
    public static final Creator<MemberData> CREATOR = new Creator<MemberData>() {
        @Override
        public MemberData createFromParcel(Parcel in) {
            return new MemberData(in);
        }

        // The framework calls this when reading a typed array of MemberData; it only sizes the
        // array and leaves every slot null for createFromParcel to fill.
        @Override
        public MemberData[] newArray(int size) {
            return new MemberData[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes. For example, the third readString fills
     * Name because Name is the third string written. The parcel's read position must sit at the
     * first of this object's 55 strings, or every field is misaligned.
     */
    public MemberData(Parcel in) {
        FamilyId = in.readString();
        MemberId = in.readString();
        Name = in.readString();
        Guardian = in.readString();
        DOB = in.readString();
        Gender = in.readString();
        Email = in.readString();
        Email1 = in.readString();
        Mobile = in.readString();
        Mobile1 = in.readString();
        Mobile2 = in.readString();
        BloodGroup = in.readString();
        NativePlace = in.readString();
        HomeAddress = in.readString();
        HomeAreaCode = in.readString();
        HomePincode = in.readString();
        HomeCityCode = in.readString();
        HomeStateCode = in.readString();
        HomePhone = in.readString();
        HomeCentrex = in.readString();
        Occupation = in.readString();
        BusinessType = in.readString();
        OfficeAddress = in.readString();
        OfficeAreaCode = in.readString();
        OfficePincode = in.readString();
        OfficeCityCode = in.readString();
        OfficeStateCode = in.readString();
        OfficePhone = in.readString();
        OfficeCentrex = in.readString();
        Food = in.readString();
        Hobbies = in.readString();
        Recognition = in.readString();
        MembershipNo = in.readString();
        MembershipType = in.readString();
        MemberJoiningDate = in.readString();
        HasPartner = in.readString();
        DateOfMarriage = in.readString();
        HasChildren = in.readString();
        ImageUrl = in.readString();
        CoverUrl = in.readString();
        FacebookUrl = in.readString();
        TwitterUrl = in.readString();
        LinkedinUrl = in.readString();
        WebsiteUrl = in.readString();
        InLawName = in.readString();
        InLawAddress1 = in.readString();
        InLawAddress2 = in.readString();
        InLawAddress3 = in.readString();
        InLawAddress4 = in.readString();
        InLawAddress5 = in.readString();
        Extra1 = in.readString();
        Extra2 = in.readString();
        Religion = in.readString();
        CatalogueUrl = in.readString();
        Extra3 = in.readString();
    }
}
