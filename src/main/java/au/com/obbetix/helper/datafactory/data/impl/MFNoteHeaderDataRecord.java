/*
 * Holds a header of counts and position values for five sections (lexicons, languages, notes,
 * actions and locations) plus an encryption flag, as plain long and boolean fields with getters
 * and setters. Only the five counts carry SolrJ @Field names, so SolrJ's DocumentObjectBinder
 * reads and writes just those. The start, length, end and encrypted values exist only on the Java
 * object and in its serialized form. Nothing here derives or validates one value from another, so
 * a caller must set every value it needs, and toString prints them all after the superclass text.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class MFNoteHeaderDataRecord extends BaseAbstractDataRecord
{
    /**
     * Kept at 1, so Java serialization treats streams written before and after a field change as
     * compatible. A stream missing a newly added field loads it as 0 or false.
     */
    private static final long serialVersionUID = 1L;

    /**
     * SolrJ binds by the quoted name, not by the Java field name. Renaming the field is harmless,
     * but changing the string changes which stored field is read and written.
     */
    @Field("NumberOfLexicons")
    private long numberOfLexicons;
    
    private long lexiconStart;
    
    /**
     * Stored exactly as given; the setter accepts any long, negatives included, and nothing checks
     * it against lexiconStart.
     */
    private long lexiconLength;
    
    @Field("NumberOfLanguages")
    private long numberOfLanguages;
    
    private long languageDataStart;
    
    private long languageDataLength;
    
    /**
     * Like the other four counts, this is independent of its start and length values: a count of 0
     * does not force them to 0, and they do not change it.
     */
    @Field("NumberOfNotes")
    private long numberOfNotes;
    
    private long notesDataStart;
    
    private long notesDataLength;
    
    @Field("NumberOfActions")
    private long numberOfActions;
    
    private long actionsDataStart;
    
    private long actionsDataLength;
    
    /**
     * Defaults to false and is outside SolrJ binding, so only setEncrypted changes it; toString
     * prints it as true or false.
     */
    private boolean encrypted;
    
    @Field("NumberOfLocations")
    private long numberOfLocations;
    
    /**
     * The location section is the only one paired with an end value rather than a length.
     */
    private long locationDataStart;
    
    /**
     * Nothing here computes this from locationDataStart or checks that it is not below it.
     */
    private long locationDataEnd;

    /**
     * Leaves every count and position at 0 and encrypted at false; SolrJ's DocumentObjectBinder
     * needs this no-argument form to create instances before filling the annotated fields.
     */
    public MFNoteHeaderDataRecord()
    {
    }

    /**
     * Hands metaData to the superclass; this class keeps no reference of its own.
     */
    public MFNoteHeaderDataRecord(final MetaData metaData)
    {
        super(metaData);
    }

    public long getNumberOfLexicons()
    {
        return numberOfLexicons;
    }

    public void setNumberOfLexicons(final long numberOfLexicons)
    {
        this.numberOfLexicons = numberOfLexicons;
    }

    /**
     * @return the lexiconStart
     */
    public long getLexiconStart()
    {
        return lexiconStart;
    }

    /**
     * @param lexiconStart
     *            the lexiconStart to set
     */
    public void setLexiconStart(final long lexiconStart)
    {
        this.lexiconStart = lexiconStart;
    }

    /**
     * @return the lexiconLength
     */
    public long getLexiconLength()
    {
        return lexiconLength;
    }

    /**
     * @param lexiconLength
     *            the lexiconLength to set
     */
    public void setLexiconLength(final long lexiconLength)
    {
        this.lexiconLength = lexiconLength;
    }

    /**
     * @return the numberOfLanguages
     */
    public long getNumberOfLanguages()
    {
        return numberOfLanguages;
    }

    /**
     * @param numberOfLanguages
     *            the numberOfLanguages to set
     */
    public void setNumberOfLanguages(final long numberOfLanguages)
    {
        this.numberOfLanguages = numberOfLanguages;
    }

    /**
     * @return the languageDataStart
     */
    public long getLanguageDataStart()
    {
        return languageDataStart;
    }

    /**
     * @param languageDataStart
     *            the languageDataStart to set
     */
    public void setLanguageDataStart(final long languageDataStart)
    {
        this.languageDataStart = languageDataStart;
    }

    /**
     * @return the languageDataLength
     */
    public long getLanguageDataLength()
    {
        return languageDataLength;
    }

    /**
     * @param languageDataLength
     *            the languageDataLength to set
     */
    public void setLanguageDataLength(final long languageDataLength)
    {
        this.languageDataLength = languageDataLength;
    }

    /**
     * @return the numberOfNotes
     */
    public long getNumberOfNotes()
    {
        return numberOfNotes;
    }

    /**
     * @param numberOfNotes
     *            the numberOfNotes to set
     */
    public void setNumberOfNotes(final long numberOfNotes)
    {
        this.numberOfNotes = numberOfNotes;
    }

    /**
     * @return the notesDataStart
     */
    public long getNotesDataStart()
    {
        return notesDataStart;
    }

    /**
     * @param notesDataStart
     *            the notesDataStart to set
     */
    public void setNotesDataStart(final long notesDataStart)
    {
        this.notesDataStart = notesDataStart;
    }

    /**
     * @return the notesDataLength
     */
    public long getNotesDataLength()
    {
        return notesDataLength;
    }

    /**
     * @param notesDataLength
     *            the notesDataLength to set
     */
    public void setNotesDataLength(final long notesDataLength)
    {
        this.notesDataLength = notesDataLength;
    }

    /**
     * @return the numberOfActions
     */
    public long getNumberOfActions()
    {
        return numberOfActions;
    }

    /**
     * @param numberOfActions
     *            the numberOfActions to set
     */
    public void setNumberOfActions(final long numberOfActions)
    {
        this.numberOfActions = numberOfActions;
    }

    /**
     * @return the actionsDataStart
     */
    public long getActionsDataStart()
    {
        return actionsDataStart;
    }

    /**
     * @param actionsDataStart
     *            the actionsDataStart to set
     */
    public void setActionsDataStart(final long actionsDataStart)
    {
        this.actionsDataStart = actionsDataStart;
    }

    /**
     * @return the actionsDataLength
     */
    public long getActionsDataLength()
    {
        return actionsDataLength;
    }

    /**
     * @param actionsDataLength
     *            the actionsDataLength to set
     */
    public void setActionsDataLength(final long actionsDataLength)
    {
        this.actionsDataLength = actionsDataLength;
    }

    /**
     * @return the encrypted
     */
    public boolean isEncrypted()
    {
        return encrypted;
    }

    /**
     * @param encrypted
     *            the encrypted to set
     */
    public void setEncrypted(final boolean encrypted)
    {
        this.encrypted = encrypted;
    }

    /**
     * @return the numberOfLocations
     */
    public long getNumberOfLocations()
    {
        return numberOfLocations;
    }

    /**
     * @param numberOfLocations
     *            the numberOfLocations to set
     */
    public void setNumberOfLocations(final long numberOfLocations)
    {
        this.numberOfLocations = numberOfLocations;
    }

    /**
     * @return the locationDataStart
     */
    public long getLocationDataStart()
    {
        return locationDataStart;
    }

    /**
     * @param locationDataStart
     *            the locationDataStart to set
     */
    public void setLocationDataStart(final long locationDataStart)
    {
        this.locationDataStart = locationDataStart;
    }

    /**
     * @return the locationDataEnd
     */
    public long getLocationDataEnd()
    {
        return locationDataEnd;
    }

    /**
     * @param locationDataEnd
     *            the locationDataEnd to set
     */
    public void setLocationDataEnd(final long locationDataEnd)
    {
        this.locationDataEnd = locationDataEnd;
    }

    /**
     * Appends nothing, so whatever the caller has already put in the builder is all it holds after
     * this call.
     */
    @Override
    public void appendReconstructibleId(StringBuilder id)
    {
    }

    /**
     * Method for <code>serialVersionUID</code>. Usually when modifications are
     * made to the class it is beneficial to increment.
     * 
     * @return <code>long</code> version.
     */
    public static long getSerialVersionUID()
    {
        // Returns the same constant 1 declared above, for every instance.
        return serialVersionUID;
    }

    @Override
    public String toString()
    {
        // A newline followed by four spaces, appended before each label so every field lands on
        // its own indented line.
        final String TAB = "\n    ";
        StringBuffer retValue = new StringBuffer();
        // Starts with the label "MFNoteHeaderHelperDataRecord ( " and super.toString(), then
        // writes all fields in declaration order. For example, with numberOfLexicons 3 the output
        // has a line "    numberOfLexicons = 3". The closing " )" comes after one more TAB, so it
        // sits alone on the last line behind five spaces: four from TAB plus its own leading
        // space.
        retValue.append("MFNoteHeaderHelperDataRecord ( ").append(super.toString()).append(TAB).append("numberOfLexicons = ").append(this.numberOfLexicons).append(TAB).append("lexiconStart = ").append(this.lexiconStart).append(TAB).append("lexiconLength = ").append(this.lexiconLength).append(TAB)
                .append("numberOfLanguages = ").append(this.numberOfLanguages).append(TAB).append("languageDataStart = ").append(this.languageDataStart).append(TAB).append("languageDataLength = ").append(this.languageDataLength).append(TAB).append("numberOfNotes = ").append(this.numberOfNotes).append(TAB)
                .append("notesDataStart = ").append(this.notesDataStart).append(TAB).append("notesDataLength = ").append(this.notesDataLength).append(TAB).append("numberOfActions = ").append(this.numberOfActions).append(TAB).append("actionsDataStart = ").append(this.actionsDataStart).append(TAB)
                .append("actionsDataLength = ").append(this.actionsDataLength).append(TAB).append("encrypted = ").append(this.encrypted).append(TAB).append("numberOfLocations = ").append(this.numberOfLocations).append(TAB).append("locationDataStart = ").append(this.locationDataStart).append(TAB)
                .append("locationDataEnd = ").append(this.locationDataEnd).append(TAB).append(" )");

        return retValue.toString();
    }
}
