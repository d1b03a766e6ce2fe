/*
 * Maps a lexicon entry both to Solr, through @Field, and to JPA. @MappedSuperclass means these
 * columns are inherited into the tables of entity subclasses rather than forming a table of their
 * own. isAddFlag is fixed to true, and the id comes from dictionaryCode, lexiconCode and
 * languageCode. dictionaryGroup, description, vehicleLines and catalogueCodes do not affect the
 * id.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.LanguagesDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.apache.solr.client.solrj.beans.Field;

@MappedSuperclass
public class LexiconDataRecord extends LanguagesDataRecord
{
    private static final long serialVersionUID = 1L;

    @Field("DictionaryGroup")
    private String dictionaryGroup;

    @Field("DictionaryCode")
    private String dictionaryCode;

    @Field("LexiconCode")
    private String lexiconCode;

    @Field("LanguageCode")
    private String languageCode;

    /**
     * columnDefinition "text" makes schema generation declare this column as text instead of the
     * provider's default string column type.
     */
    @Field("Description")
    @Column(columnDefinition = "text")
    private String description;

    @Field("VehicleLines")
    private String vehicleLines;
 
    /**
     * Declared as text like description, so a long list of catalogue codes held in one string is
     * not limited to the default string column type.
     */
    @Field("CatalogueCodes")
    @Column(columnDefinition = "text")
    private String catalogueCodes;

    public LexiconDataRecord()
    {

    }

    public LexiconDataRecord(MetaData metaData)
    {
        super(metaData);
    }

    /**
     * Returns a constant, so every lexicon record reports true whatever its field values or
     * metadata.
     */
    @Override
    public boolean isAddFlag()
    {
        return true;
    }
    

    @Override
    public void appendReconstructibleId(StringBuilder id)
    {
        // Plain concatenation with no separators, so any null field becomes "null". Example:
        // dictionaryCode "D", lexiconCode "12" and languageCode "EN" give "D12EN"; the same with
        // languageCode unset gives "D12null".
        id.append(dictionaryCode +
                lexiconCode +
                languageCode);
    }

    public String getDictionaryGroup()
    {
        return dictionaryGroup;
    }

    public void setDictionaryGroup(String dictionaryGroup)
    {
        this.dictionaryGroup = dictionaryGroup;
    }

    public String getDictionaryCode()
    {
        return dictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode)
    {
        this.dictionaryCode = dictionaryCode;
    }

    public String getLexiconCode()
    {
        return lexiconCode;
    }

    public void setLexiconCode(String lexiconCode)
    {
        this.lexiconCode = lexiconCode;
    }

    public String getLanguageCode()
    {
        return languageCode;
    }

    public void setLanguageCode(String languageCode)
    {
        this.languageCode = languageCode;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getVehicleLines()
    {
        return vehicleLines;
    }

    public void setVehicleLines(String vehicleLines)
    {
        this.vehicleLines = vehicleLines;
    }

    public String getCatalogueCodes()
    {
        return catalogueCodes;
    }

    public void setCatalogueCodes(String catalogueCodes)
    {
        this.catalogueCodes = catalogueCodes;
    }
}
