package ralrerix.esigner.types.dtos.service.common;

/**
 * A document related to a pool item's document; the app reads none of its fields.
 */
public class DocumentRelatedDocumentJson {
}
