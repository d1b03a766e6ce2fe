/*
 * Holds one note row as sixteen string fields bound to Solr by @Field names, with plain accessors
 * and no validation. appendReconstructibleId is empty, so no field reaches the caller's id.
 * toString prints every field on its own indented line after the superclass's own text.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class MFNoteDataRecord extends BaseAbstractDataRecord
{

    private static final long serialVersionUID = 1L;

    @Field("Version")
    private String version;

    @Field("MajorRevision")
    private String majorRevision;

    @Field("MinorRevision")
    private String minorRevision;

    /**
     * Effective and expiry dates are kept as raw text; nothing here parses them or checks that
     * expiry follows effective.
     */
    @Field("EffectiveDate")
    private String effectiveDate;

    @Field("ExpiryDate")
    private String expiryDate;

    @Field("Location")
    private String location;

    @Field("Franchise")
    private String franchise;

    @Field("Source")
    private String source;

    /**
     * The annotation text, not the Java name, decides which Solr field binds here, so the field
     * and its accessors can be renamed freely while the string must stay as Solr spells it.
     */
    @Field("FranchiseAbbreviation") 
    private String franchiseAbbriviation;

    @Field("NoteType")
    private String noteType;

    @Field("CatalogueCode")
    private String catalogueCode;

    @Field("SectionCode")
    private String sectionCode;

    /**
     * Java name pncCode, Solr name "Pnc"; as elsewhere, only the annotation text matters for
     * binding.
     */
    @Field("Pnc")
    private String pncCode;

    @Field("PartNumber")
    private String partNumber;

    @Field("LanguageCode")
    private String languageCode;

    @Field("NoteText")
    private String noteText;

    public MFNoteDataRecord()
    {
        // Explicit call to the base no-argument constructor; the SolrJ binder creates instances
        // through this one.
        super();
    }

    /**
     * Creates a record with the given meta data.
     * 
     * @param metaData
     *            The meta data of the record.
     */
    public MFNoteDataRecord(MetaData metaData)
    {
        super(metaData);
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getMajorRevision()
    {
        return majorRevision;
    }

    public void setMajorRevision(String majorRevision)
    {
        this.majorRevision = majorRevision;
    }

    public String getMinorRevision()
    {
        return minorRevision;
    }

    public void setMinorRevision(String minorRevision)
    {
        this.minorRevision = minorRevision;
    }

    public String getEffectiveDate()
    {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate)
    {
        this.effectiveDate = effectiveDate;
    }

    public String getExpiryDate()
    {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate)
    {
        this.expiryDate = expiryDate;
    }

    public String getLocation()
    {
        return location;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getFranchise()
    {
        return franchise;
    }

    public void setFranchise(String franchise)
    {
        this.franchise = franchise;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public String getFranchiseAbbriviation()
    {
        return franchiseAbbriviation;
    }

    public void setFranchiseAbbriviation(String franchiseAbbriviation)
    {
        this.franchiseAbbriviation = franchiseAbbriviation;
    }

    public String getNoteType()
    {
        return noteType;
    }

    public void setNoteType(String noteType)
    {
        this.noteType = noteType;
    }

    /**
     * Overrides the base accessor so generic record code reads this note's catalogue code.
     */
    @Override
    public String getCatalogueCode()
    {
        return catalogueCode;
    }

    public void setCatalogueCode(String catalogueCode)
    {
        this.catalogueCode = catalogueCode;
    }

    public String getSectionCode()
    {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode)
    {
        this.sectionCode = sectionCode;
    }

    public String getPncCode()
    {
        return pncCode;
    }

    public void setPncCode(String pncCode)
    {
        this.pncCode = pncCode;
    }

    public String getPartNumber()
    {
        return partNumber;
    }

    public void setPartNumber(String partNumber)
    {
        this.partNumber = partNumber;
    }

    public String getLanguageCode()
    {
        return languageCode;
    }

    public void setLanguageCode(String languageCode)
    {
        this.languageCode = languageCode;
    }

    public String getNoteText()
    {
        return noteText;
    }

    public void setNoteText(String noteText)
    {
        this.noteText = noteText;
    }

    /**
     * Leaves the builder unchanged: not even catalogueCode or partNumber reaches the id.
     */
    @Override
    public void appendReconstructibleId(StringBuilder id)
    {

    }

    /**
     * Gets the serial version UID.
     * 
     * @return The serial version UID.
     */
    public static long getSerialVersionUID()
    {
        // Returns the class constant 1; static, so no record is needed to read it.
        return serialVersionUID;
    }

    @Override
    public String toString()
    {
        // A newline followed by four spaces, so each "name = value" pair starts its own indented
        // line.
        final String TAB = "\n    ";
        // Local buffer. Appending a null field writes the text "null" rather than throwing, so
        // unset fields still print.
        StringBuffer retValue = new StringBuffer();

        // Starts with the label and super.toString(), then lists all sixteen fields in declaration
        // order. The last TAB puts " )" on its own indented line; version "2" prints as the line "
        // version = 2".
        retValue.append("MFNoteHelperDataRecord ( ").append(super.toString()).append(TAB).append("version = ").append(this.version)
                .append(TAB).append("majorRevision = ").append(this.majorRevision).append(TAB).append("minorRevision = ")
                .append(this.minorRevision).append(TAB).append("effectiveDate = ").append(this.effectiveDate).append(TAB)
                .append("expiryDate = ").append(this.expiryDate).append(TAB).append("location = ").append(this.location).append(TAB)
                .append("franchise = ").append(this.franchise).append(TAB).append("source = ").append(this.source).append(TAB)
                .append("franchiseAbbriviation = ").append(this.franchiseAbbriviation).append(TAB).append("noteType = ")
                .append(this.noteType).append(TAB).append("catalogueCode = ").append(this.catalogueCode).append(TAB)
                .append("sectionCode = ").append(this.sectionCode).append(TAB).append("pncCode = ").append(this.pncCode).append(TAB)
                .append("partNumber = ").append(this.partNumber).append(TAB).append("languageCode = ").append(this.languageCode)
                .append(TAB).append("noteText = ").append(this.noteText).append(TAB).append(" )");

        // The returned text spans several lines, so log lines built from it are not single-line.
        return retValue.toString();
    }
}
