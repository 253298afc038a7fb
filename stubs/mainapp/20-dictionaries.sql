-- Dictionaries of the main app (stations, workers, locomotives with their series, train cars, products, defects),
-- stored train compositions and one open locomotive take-over (TOL) document. Columns are in the order the app's
-- DTO cursor constructors read them (Station, Worker, Locomotive + ls.Value, TrainCar, Product, Defect,
-- Composition, CompositionItem, Document).
CREATE TABLE Station (Id TEXT PRIMARY KEY, UicCode TEXT, SlkCode TEXT, PlkCode TEXT, DeCode TEXT, Name TEXT,
    OriginalName TEXT, IsoCountryCode TEXT, Latitude REAL, Longitude REAL, Content TEXT, IsDeleted INTEGER,
    ModifyDate INTEGER);
INSERT INTO Station VALUES ('1', '5104123', '33605', 'PFr', NULL, 'Poznań Franowo', 'Poznań Franowo', 'PL', 52.3915, 16.9980, NULL, 0, 1598911200000);
INSERT INTO Station VALUES ('2', '5104000', '33601', 'Po', NULL, 'Poznań Główny', 'Poznań Główny', 'PL', 52.4022, 16.9118, NULL, 0, 1598911200000);
INSERT INTO Station VALUES ('3', '5101250', '12500', 'Kt', NULL, 'Kutno', 'Kutno', 'PL', 52.2310, 19.3560, NULL, 0, 1598911200000);
INSERT INTO Station VALUES ('4', '5107431', '74310', 'ZWK', NULL, 'Zduńska Wola Karsznice', 'Zduńska Wola Karsznice', 'PL', 51.5790, 18.9420, NULL, 0, 1598911200000);
INSERT INTO Station VALUES ('5', '5101620', '16203', 'GPt', NULL, 'Gdynia Port', 'Gdynia Port', 'PL', 54.5330, 18.5260, NULL, 0, 1598911200000);
INSERT INTO Station VALUES ('6', '5104180', '33618', 'PSt', NULL, 'Poznań Starołęka', 'Poznań Starołęka', 'PL', 52.3740, 16.9520, NULL, 1, 1598911200000);
INSERT INTO Station VALUES ('7', '8013370', NULL, NULL, 'DFFO', 'Frankfurt (Oder)', 'Frankfurt (Oder)', 'DE', 52.3360, 14.5460, NULL, 0, 1598911200000);

-- GroupId: 1 locomotive driver, 2 assistant driver (both drivers), 4 auditor (train manager, brake tester).
-- Content: the worker's section and enterprise. Worker 101 is the logged-in user of 00-settings.sql.
CREATE TABLE Worker (Id TEXT PRIMARY KEY, FirstName TEXT, LastName TEXT, Pin TEXT, Content TEXT, GroupId INTEGER,
    IsDeleted INTEGER);
INSERT INTO Worker VALUES ('101', 'Jan', 'Kowalski', '4821', '{"Section":"Sekcja Poznań","Enterprise":"PE Cargo"}', 1, 0);
INSERT INTO Worker VALUES ('102', 'Adam', 'Nowak', '7350', '{"Section":"Sekcja Poznań","Enterprise":"PE Cargo"}', 4, 0);
INSERT INTO Worker VALUES ('103', 'Piotr', 'Wiśniewski', '1906', '{"Section":"Sekcja Kutno","Enterprise":"PE Cargo"}', 2, 0);
INSERT INTO Worker VALUES ('104', 'Marek', 'Zieliński', '5512', '{"Section":"Sekcja Kutno","Enterprise":"PE Cargo"}', 4, 0);
INSERT INTO Worker VALUES ('105', 'Tomasz', 'Wójcik', '3377', '{"Section":"Sekcja Poznań","Enterprise":"PE Cargo"}', 1, 1);

-- Shared dictionary; Type 'ls' holds the locomotive series that Locomotive.Series points at.
CREATE TABLE Dictionary (Id TEXT PRIMARY KEY, Type TEXT, Value TEXT);
INSERT INTO Dictionary VALUES ('EU07', 'ls', 'EU07');
INSERT INTO Dictionary VALUES ('ET22', 'ls', 'ET22');
INSERT INTO Dictionary VALUES ('SM42', 'ls', 'SM42');

-- A locomotive's id is its number. Content carries its incident list (as a train car's does).
CREATE TABLE Locomotive (Id TEXT PRIMARY KEY, No TEXT, Series TEXT, Length REAL, Weight REAL, BrakeWeight REAL,
    AxisQty INTEGER, OwnerId TEXT, CountryCode TEXT, IdentificationNo TEXT, Evn TEXT, Content TEXT, IsDeleted INTEGER);
INSERT INTO Locomotive VALUES ('EU07-1001', 'EU07-1001', 'EU07', 15.9, 80.0, 60.0, 4, 'PE', 'PL', '915100071001', '915100071001', '{"Incidents":[{"Id":"5101","LocomotiveId":"EU07-1001","CreateDate":"2020-09-08T10:15:00.000+0200","CreatedByWorkerId":"101","Description":"Nieszczelny zawór hamulca pomocniczego","Pos":"1"}]}', 0);
INSERT INTO Locomotive VALUES ('ET22-2002', 'ET22-2002', 'ET22', 19.2, 120.0, 100.0, 6, 'PE', 'PL', '915100222002', '915100222002', NULL, 0);
INSERT INTO Locomotive VALUES ('SM42-1201', 'SM42-1201', 'SM42', 14.2, 72.0, 56.0, 4, 'PE', 'PL', '985100421201', '985100421201', NULL, 0);

-- A train car's id is its number (the 12-digit EVN with its check digit).
CREATE TABLE TrainCar (Id TEXT PRIMARY KEY, No TEXT, InventoryNo TEXT, Series TEXT, Length REAL, AxisQty INTEGER,
    Weight REAL, BrakeWeight REAL, BrakeWeightFull REAL, OwnerId TEXT, OperatorCode TEXT, OperatorCodeNum INTEGER,
    Content TEXT, IsDeleted INTEGER, ModifyDate INTEGER, Own INTEGER, CountryCode TEXT, SeriesName TEXT, Type TEXT,
    TypeName TEXT, OwnerName TEXT, UserId TEXT, UserName TEXT, DispatherId TEXT, DispatherName TEXT,
    IdentificationNo TEXT, Ecm TEXT, EcmName TEXT, ExploitingNo TEXT, ExploitingName TEXT, IsBrakeOn INTEGER,
    IsHandBrakeOn INTEGER, Capacity REAL);
INSERT INTO TrainCar VALUES ('31514665001-1', '31514665001-1', '65001', 'Eaos', 14.0, 4, 22.0, 30.0, 58.0, 'PE', 'PE', 51, NULL, 0, 1598911200000, 1, 'PL', 'Eaos', 'E', 'Węglarka', 'PE Cargo', 'PE', 'PE Cargo', 'D1', 'Dyspozytor Zachód', '315146650011', 'PL 51 0001', 'ECM Wschód', '65001', 'PE Cargo', 1, 0, 58.0);
INSERT INTO TrainCar VALUES ('31514665002-9', '31514665002-9', '65002', 'Eaos', 14.0, 4, 22.0, 30.0, 58.0, 'PE', 'PE', 51, NULL, 0, 1598911200000, 1, 'PL', 'Eaos', 'E', 'Węglarka', 'PE Cargo', 'PE', 'PE Cargo', 'D1', 'Dyspozytor Zachód', '315146650029', 'PL 51 0001', 'ECM Wschód', '65002', 'PE Cargo', 1, 0, 58.0);
INSERT INTO TrainCar VALUES ('33517880123-4', '33517880123-4', '80123', 'Zacns', 15.5, 4, 24.0, 32.0, 64.0, 'PE', 'PE', 51, NULL, 0, 1598911200000, 1, 'PL', 'Zacns', 'Z', 'Cysterna', 'PE Cargo', 'PE', 'PE Cargo', 'D1', 'Dyspozytor Zachód', '335178801234', 'PL 51 0001', 'ECM Wschód', '80123', 'PE Cargo', 1, 0, 64.0);

-- Carried goods: NHM code, RID marking, TWR (dangerous goods carried loaded) and warning sticker numbers.
-- Product 560 marks empty wagons.
CREATE TABLE Product (Id TEXT PRIMARY KEY, Name TEXT, Nhm TEXT, Rid TEXT, TwrLoaded INTEGER, WarningStickersNo TEXT,
    IsDeleted INTEGER);
INSERT INTO Product VALUES ('560', 'Wagony próżne', NULL, NULL, 0, NULL, 0);
INSERT INTO Product VALUES ('2701', 'Węgiel kamienny', '27011290', NULL, 0, NULL, 0);
INSERT INTO Product VALUES ('2710', 'Olej napędowy', '27101943', 'RID', 1, '30/1202', 0);
INSERT INTO Product VALUES ('2517', 'Tłuczeń kamienny', '25171010', NULL, 0, NULL, 0);

-- Defect kinds by work order type (2 = damage), drive kind (IsDiesel) and place on the vehicle (LocationName).
CREATE TABLE Defect (Id TEXT PRIMARY KEY, Name TEXT, LocationName TEXT, WorkOrderType INTEGER, IsDiesel INTEGER,
    IsDefect INTEGER);
INSERT INTO Defect VALUES ('1', 'Uszkodzony zawór hamulca', 'Układ hamulcowy', 2, 0, 1);
INSERT INTO Defect VALUES ('2', 'Zużyte wstawki hamulcowe', 'Układ hamulcowy', 2, 0, 1);
INSERT INTO Defect VALUES ('3', 'Uszkodzona nakładka ślizgowa', 'Pantograf', 2, 0, 1);
INSERT INTO Defect VALUES ('4', 'Brudna szyba czołowa', 'Kabina', 2, 0, 0);
INSERT INTO Defect VALUES ('5', 'Wyciek oleju z silnika', 'Silnik spalinowy', 2, 1, 1);
INSERT INTO Defect VALUES ('6', 'Uszkodzony zawór hamulca', 'Układ hamulcowy', 2, 1, 1);

-- Stored compositions and their vehicles (IsTractionVehicle: hauls the train; IsLocomotive: VehicleId is a
-- locomotive, else a train car).
CREATE TABLE Composition (Id INTEGER PRIMARY KEY, Name TEXT, Description TEXT, IsDeleted INTEGER);
INSERT INTO Composition VALUES (1, 'Węgiel Poznań – Zduńska Wola', 'EU07 i dwie węglarki Eaos', 0);
INSERT INTO Composition VALUES (2, 'Paliwo Kutno – Gdynia', 'ET22, SM42 luzem i cysterna Zacns', 0);
INSERT INTO Composition VALUES (3, 'Węgiel Poznań – Kutno (stary)', 'Wycofany', 1);
CREATE TABLE CompositionItem (Id INTEGER PRIMARY KEY, CompositionId INTEGER, OrdinalNo INTEGER,
    IsTractionVehicle INTEGER, IsLocomotive INTEGER, VehicleId TEXT);
INSERT INTO CompositionItem VALUES (1, 1, 1, 1, 1, 'EU07-1001');
INSERT INTO CompositionItem VALUES (2, 1, 2, 0, 0, '31514665001-1');
INSERT INTO CompositionItem VALUES (3, 1, 3, 0, 0, '31514665002-9');
INSERT INTO CompositionItem VALUES (4, 2, 1, 1, 1, 'ET22-2002');
INSERT INTO CompositionItem VALUES (5, 2, 2, 0, 1, 'SM42-1201');
INSERT INTO CompositionItem VALUES (6, 2, 3, 0, 0, '33517880123-4');

-- The open take-over of EU07-1001 at Poznań Franowo by driver 101 with train manager 102 (Status 0 = open).
INSERT INTO Document VALUES ('7301', 'TOL/7301/2020', 'TOL', NULL, '{"LocomotiveId":"EU07-1001","KpdtNo":"KPDT/4411/2020","KpdtId":4411,"WzrwNo":"WZRW/101/2020","ReasonId":"1","StationId":"33605","WorkerId":"101","AssistantId":"102","AdditionalWorkers":[],"Odometer":1204567,"EnergyMeter":88231,"TachometerTape":"T-2231","LocomotiveStateId":"1","Description":"Przejęcie po przeglądzie P1","Date":"2020-09-10T05:45:00.000+0200","IsRemoteWork":false,"TolDocumentId":7301,"StandardReview":true,"P1Review":false}', 0, 0, NULL, 0, NULL, 0, 1599709500000, '101', 1599709500000, NULL, '5d0f3c9e-2b7a-4c61-9a43-7f1e2d6b8c10', 0);
