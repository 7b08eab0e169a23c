/*
 * Holds a member profile as 55 string fields, built either from a 29-argument constructor or from
 * a Parcel, and written back to a Parcel to pass between Android components. The field constructor
 * sets only the personal, contact, home-address and family fields. The office, membership,
 * social-link, in-law, extra, religion and catalogue fields stay null in objects built that way,
 * and setCatalogueUrl is the only setter that changes anything. writeToParcel and the Parcel
 * constructor walk the fields in one shared order, so an object from the field constructor
 * survives a round trip with its 26 unset fields still null.
 */
package com.brivotra.clubapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileData implements Parcelable {
    /**
     * The field set matches MemberData name for name, but this class's parcel order differs in the
     * last two positions.
     */
    private String FamilyId;
    private String MemberId;
    private String Name;
    private String Guardian;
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
    private String Extra3;
    private String CatalogueUrl;


    /**
     * Parameter order does not follow field order: occupation through imageUrl come before the
     * home group, so arguments must follow this signature, not the field list. Because all 29 are
     * Strings, two swapped arguments still compile. Twenty-six fields are left null, for example
     * OfficePhone and MembershipNo; writeToParcel sends them as null entries, so the Parcel
     * constructor still lines up.
     */
    public ProfileData(String familyId, String memberId, String name, String guardian, String DOB, String gender, String email, String email1, String mobile, String mobile1, String mobile2, String bloodGroup, String nativePlace, String occupation, String businessType, String food, String hobbies, String recognition, String hasPartner, String dateOfMarriage, String hasChildren, String imageUrl, String homeAddress, String homeAreaCode, String homePincode, String homeCityCode, String homeStateCode, String homePhone, String homeCentrex) {
        FamilyId = familyId;
        MemberId = memberId;
        Name = name;
        Guardian = guardian;
        // The qualifier is needed only here because the parameter DOB has the same name as the
        // field; the other parameters differ from their fields in case.
        this.DOB = DOB;
        Gender = gender;
        Email = email;
        Email1 = email1;
        Mobile = mobile;
        Mobile1 = mobile1;
        Mobile2 = mobile2;
        BloodGroup = bloodGroup;
        NativePlace = nativePlace;
        // The home fields come from the last seven parameters, homeAddress through homeCentrex,
        // which sit after imageUrl in the signature.
        HomeAddress = homeAddress;
        HomeAreaCode = homeAreaCode;
        HomePincode = homePincode;
        HomeCityCode = homeCityCode;
        HomeStateCode = homeStateCode;
        HomePhone = homePhone;
        HomeCentrex = homeCentrex;
        Occupation = occupation;
        BusinessType = businessType;
        Food = food;
        Hobbies = hobbies;
        Recognition = recognition;
        HasPartner = hasPartner;
        DateOfMarriage = dateOfMarriage;
        HasChildren = hasChildren;
        ImageUrl = imageUrl;
    }

    public String getCatalogueUrl() {
        return CatalogueUrl;
    }

    /**
     * This is the only way to give CatalogueUrl a value on an object built by the field
     * constructor; writeToParcel writes it last.
     */
    public void setCatalogueUrl(String catalogueUrl) {
        CatalogueUrl = catalogueUrl;
    }

    /**
     * Null for any object built by the field constructor, since neither that constructor nor
     * setExtra3 assigns it.
     */
    public String getExtra3() {
        return Extra3;
    }

    // Does nothing; Extra3 is only filled from a parcel.
    public void setExtra3(String extra3) {
    }

    /**
     * Each getter returns the stored reference with no defaulting, so callers must expect null,
     * above all for fields the field constructor does not take.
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

    /**
     * This getter and the other office getters return null on objects from the field constructor,
     * which takes no office arguments.
     */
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

    /**
     * MembershipNo, MembershipType and MemberJoiningDate have no constructor parameter or setter,
     * so only a parcel can fill them.
     */
    public String getMembershipNo() {
        return MembershipNo;
    }

    public String getMembershipType() {
        return MembershipType;
    }

    public String getMemberJoiningDate() {
        return MemberJoiningDate;
    }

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

    /**
     * The in-law, social-link, Extra1, Extra2 and Religion getters behave the same way: only the
     * Parcel constructor ever assigns these fields.
     */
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
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 55 fields, nulls included; Parcel.writeString marks each null so it takes its
     * slot and later positions do not shift. The order must match the Parcel constructor line for
     * line, and flags is not used.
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
        // Extra3 goes before CatalogueUrl, matching the read order below but reversed from
        // MemberData; a ProfileData parcel read as MemberData would put the catalogue URL into
        // Extra3 and the Extra3 value into CatalogueUrl.
        dest.writeString(Extra3);
        dest.writeString(CatalogueUrl);
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a ProfileData
     * from a Parcel or Bundle; without it, reading fails.
     */
    public static final Creator<ProfileData> CREATOR = new Creator<ProfileData>() {
        @Override
        public ProfileData createFromParcel(Parcel in) {
            return new ProfileData(in);
        }

        // Called by the framework when reading a typed array of ProfileData; it only sizes the
        // array and leaves every slot null.
        @Override
        public ProfileData[] newArray(int size) {
            return new ProfileData[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes and assigns all 55 fields, unlike the field
     * constructor. Any field that was null on the sending side comes back null. The read position
     * must start at this object's first string, or every field shifts.
     */
    public ProfileData(Parcel in) {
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
        // Extra3 is read before CatalogueUrl to mirror the last two writes above; changing the
        // order on one side alone swaps these two values.
        Extra3 = in.readString();
        CatalogueUrl = in.readString();
    }
}
