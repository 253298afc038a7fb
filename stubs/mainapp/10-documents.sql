-- Documents of the main app's queue: the 17 columns in the order Document(Cursor) reads them.
CREATE TABLE Document (Id TEXT, No TEXT, Type TEXT, ListContent TEXT, DetailsContent TEXT, Status INTEGER,
    SendStatus INTEGER, LastSendDate INTEGER, NumberOfFails INTEGER, MessageResult TEXT, IsDeleted INTEGER,
    CreateDate INTEGER, CreateBy TEXT, ModifyDate INTEGER, SynchContent TEXT, LocalId TEXT PRIMARY KEY,
    OrderNo INTEGER);
